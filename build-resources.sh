#!/usr/bin/env bash
# Compiles the app's resources into target/resources.ap_ for Robolectric; mvn runs it before the tests, $1 is Maven's local repository.
set -euo pipefail
m2=$1 t=target R=src/main/java/com/eldera/app/R.java
gen=$t/res
mkdir -p $gen/values $gen/raw $gen/drawable-mdpi
# Every resource keeps the id that R.java gives it.
awk 'BEGIN { print "<resources>" }
  /final class/ { type = $5 }
  / int / { name = $4; if (type == "style") gsub(/_/, ".", name); sub(/;/, "", $6)
    print "<public type=\"" type "\" name=\"" name "\" id=\"" $6 "\"/>" }
  END { print "</resources>" }' $R > $gen/values/public.xml
# The bundled npm assets, taken from the packages themselves and named as the React Native bundler names them.
for p in expo-router@56.0.0 @expo/vector-icons@15.1.1 @expo-google-fonts/anek-devanagari@0.4.1 \
    @expo-google-fonts/mukta@0.4.1 @expo-google-fonts/material-symbols@0.4.56; do
  d=$t/npm/node_modules/${p%@*}
  [ -f $d/package.json ] || (mkdir -p $d && cd $d && npm pack -q "$p" > /dev/null && tar xzf *.tgz --strip-components=1)
done
(cd $t/npm && find node_modules -name '*.ttf' -o -name '*.png' -o -name '*.xml') | while read -r f; do
  n=$(echo "${f%.*}" | tr 'A-Z/' 'a-z_' | tr -cd 'a-z0-9_')
  grep -q " $n = " $R || continue
  case $f in *.ttf) cp $t/npm/$f $gen/raw/$n.ttf ;; *) cp $t/npm/$f $gen/drawable-mdpi/$n.${f##*.} ;; esac
done
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S $gen --auto-add-overlay \
  -I $m2/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar -F $t/resources.ap_
(cd $t && jar xf $m2/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar)
