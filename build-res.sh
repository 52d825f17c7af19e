#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the AARs in target/aar; aapt makes R and target/simanja.apk.
set -e
cd target/aar
res=() pkgs=()
for aar in *.aar; do
  dir=${aar%.aar}
  mkdir -p "$dir" ../classes && (cd "$dir" && jar xf "../$aar")
  [ -f "$dir/classes.jar" ] && (cd ../classes && jar xf "../aar/$dir/classes.jar")
  [ -d "$dir/res" ] && res+=(-S "target/aar/$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
cd ../..
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/simanja.apk
