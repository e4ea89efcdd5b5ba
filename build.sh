#!/bin/sh
# Builds the app with Capacitor, then starts MainActivity under Robolectric.
set -e
C=node_modules/@capacitor/android/capacitor/src/main
L=target/lib
npm ci
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve "$L/[artifact]-[revision].[ext]"
R= P=
for a in $L/*.aar; do
  d=${a%.aar}
  rm -rf $d && unzip -q $a -d $d
  [ -d $d/res ] && R="$R -S $d/res"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
# aapt takes no <id name="x"/>
sed -i 's/<id name="\([^"]*\)"[^>]*>/<item name="\1" type="id"\/>/' $L/*/res/values*/*.xml
mkdir -p target/gen target/classes
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -A $C/assets -S src/main/res -S $C/res $R \
  -I $L/android-all-14-robolectric-10818077.jar -J target/gen -F target/app.ap_ \
  --custom-package com.getcapacitor.android --extra-packages ${P#:}
CP=$(echo $L/*.jar $L/*/classes.jar | tr ' ' :):target/classes:src/test/resources
javac -nowarn -d target/classes -cp $CP $(find src/*/java $C/java target/gen -name '*.java')
java -cp $CP org.junit.runner.JUnitCore it.zenrarel.mobile.MainActivityTest
