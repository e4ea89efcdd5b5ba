/*
 * Android activity that adds nothing of its own, running Capacitor's BridgeActivity unchanged.
 */
package it.zenrarel.mobile;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
