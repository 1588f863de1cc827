#!/bin/bash
# Compiles the app's resources with every AAR's resources as overlays into one APK for Robolectric,
# and writes R.java for the app's package, for the other R packages its code imports and for each library.
# Usage: aapt-package.sh <manifest> <app res dir> <assets dir> <exploded AARs dir> <out dir> <extra R packages, colon-separated>
set -euo pipefail
manifest=$1 res=$2 assets=$3 aars=$4 out=$5 extra=$6
args=(-S "$res")
packages=$extra
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages="$packages:$pkg"
  fi
done
[ -d "$assets" ] && args+=(-A "$assets")
rm -rf "$out/r"
mkdir -p "$out/r" "$out/robolectric"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${packages#:}" \
  -J "$out/r" -F "$out/robolectric/resources.apk"
