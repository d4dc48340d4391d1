#!/usr/bin/env bash
# Called by Maven (maven-antrun-plugin, phase generate-sources) with:
#   android-res.sh <basedir> <build dir> <aapt> <framework-res.apk> <java.home>
# Before it, maven-dependency-plugin copied the AAR files (type aar) to
#   <build dir>/aar-files/main (compile/runtime scope) and <build dir>/aar-files/test (test scope).
# It
#   1. unpacks every AAR to <build dir>/aars/<scope>/<groupId.artifactId-version>/,
#   2. extracts each AAR's classes.jar and libs/*.jar into target/classes (main) or target/test-classes (test),
#      which javac and Surefire already have on their class paths (kotlinc too: the pom gives it its own -d),
#   3. copies the app's manifest to <build dir>/AndroidManifest.xml (no library component is needed in it),
#   4. merges assets into <build dir>/merged-assets (app wins),
#   5. runs aapt once over the app's res and all main AARs' res: R.java for the app package and,
#      with --extra-packages, for every AAR package (same ids); resource apk <build dir>/resources.ap_.
set -euo pipefail
BASE=$1; OUT=$2; AAPT=$3; FRAMEWORK=$4; JH=$5
GEN=$OUT/generated-sources/aapt

rm -rf "$OUT/aars" "$GEN" "$OUT/merged-assets" "$OUT/resources.ap_"
mkdir -p "$OUT/aars" "$GEN" "$OUT/merged-assets" "$OUT/classes" "$OUT/test-classes"

# unzip when present (fast); else the JDK's jar tool (one JVM start per archive)
extract() { if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && "$JH/bin/jar" xf "$1"); fi; }

res_args=(-S "$BASE/src/main/res")
packages=()
for scope in main test; do
  dest=$OUT/classes; [ "$scope" = test ] && dest=$OUT/test-classes
  for aar in "$OUT/aar-files/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$OUT/aars/$scope/$(basename "$aar" .aar)
    mkdir -p "$dir"
    extract "$aar" "$dir"
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then extract "$j" "$dest"; fi
    done
    [ "$scope" = main ] || continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
    if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." "$OUT/merged-assets/"; fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
    if [ -n "$pkg" ]; then packages+=("$pkg"); fi
  done
done
# jar manifests are noise; Kotlin module files of AARs built with Kotlin >= 1.9 (androidx.test:monitor 1.8.0)
# stop kotlinc 1.7 ("incompatible version of Kotlin"); the project's own module files are copied in later
rm -f "$OUT"/classes/META-INF/MANIFEST.MF "$OUT"/test-classes/META-INF/MANIFEST.MF \
      "$OUT"/classes/META-INF/*.kotlin_module "$OUT"/test-classes/META-INF/*.kotlin_module
if [ -d "$BASE/src/main/assets" ]; then cp -r "$BASE/src/main/assets/." "$OUT/merged-assets/"; fi

cp "$BASE/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$OUT/AndroidManifest.xml" -I "$FRAMEWORK" \
  "${res_args[@]}" \
  -A "$OUT/merged-assets" \
  -J "$GEN" --extra-packages "$extra" \
  -F "$OUT/resources.ap_"
