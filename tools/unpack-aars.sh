#!/bin/bash
# Unpacks every AAR that maven-dependency-plugin copied to <build dir>/aar-files:
# the whole AAR to <build dir>/aars/<name>/ (aapt reads its res/ and AndroidManifest.xml),
# its classes.jar and libs/*.jar into <classes dir>. The dagger-android-support classes are built
# on the old support library; jarjar relocates them to androidx first (what Jetifier did for Gradle).
# Usage: unpack-aars.sh <build dir> <classes dir> <jarjar class path>
set -euo pipefail
build=$1 classes=$2 jarjar_cp=$3
tools=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$build/aars" "$classes"
for aar in "$build"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$build/aars/$name"
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"
  unzip -q -o "$aar" -d "$dir" -x 'jni/*' 'lint.jar'
  jars=("$dir/classes.jar")
  [ -d "$dir/libs" ] && jars+=("$dir"/libs/*.jar)
  for jar in "${jars[@]}"; do
    [ -f "$jar" ] || continue
    case "$name" in
      com.google.dagger.dagger-android-support-*)
        java -cp "$jarjar_cp" org.pantsbuild.jarjar.Main process "$tools/jetify.rules" "$jar" "$jar.jetified"
        jar="$jar.jetified" ;;
    esac
    unzip -q -o "$jar" -d "$classes" -x 'META-INF/MANIFEST.MF'
  done
  [ -d "$dir/res" ] && bash "$tools/fixup-res.sh" "$dir/res"
  touch "$dir/.done"
done
