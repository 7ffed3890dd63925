#!/usr/bin/env bash
# Unpacks the project's AAR dependencies and runs aapt (Debian's aapt 1 + android-framework-res).
#  - every AAR's classes.jar (and libs/*.jar) is extracted into target/classes, so that kotlinc,
#    javac and surefire see the library classes (Maven itself puts no .aar on a class path);
#  - aapt links src/main/res + every AAR's res/ into target/resources.ap_ (the resource APK that
#    Robolectric loads) and writes R.java for the app package AND for each library package
#    (--extra-packages), because AAR classes.jar files contain no R classes.
#  - the app's own extra R packages (6th argument, colon-separated) are made from the same table.
# Usage: aar-prep.sh <basedir> <targetdir> <main-aar-classpath-file> <test-aar-classpath-file> <app-package> [<extra-packages>]
set -euo pipefail
BASE=$1; TARGET=$2; CPFILE=$3; TESTCPFILE=$4; APP_PKG=$5; APP_EXTRA=${6:-}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install android-framework-res" >&2; exit 1; }

AARS="$TARGET/aars"; CLASSES="$TARGET/classes"; GEN="$TARGET/generated-sources/r"
mkdir -p "$AARS" "$CLASSES" "$GEN"
stamp="$TARGET/aar-prep.stamp"

# skip if nothing changed (aar list, res, manifest older than stamp)
if [ -f "$stamp" ] && [ -f "$TARGET/resources.ap_" ] && [ -z "$(find "$CPFILE" "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$BASE/tools" "$TESTCPFILE" -newer "$stamp" 2>/dev/null | head -1)" ]; then
  exit 0
fi

# aapt 1 has no "navigation" resource type (AAPT2 only): stage the app's res/ with
# res/navigation/X.xml moved to res/xml/X.xml plus a values alias
#   <item type="navigation" name="X">@xml/X</item>
# so R.navigation.X and "@navigation/X" keep working (getXml() follows the reference).
APPRES="$TARGET/app-res"
rm -rf "$APPRES"; mkdir -p "$APPRES"; cp -r "$BASE/src/main/res/." "$APPRES/"
if [ -d "$APPRES/navigation" ]; then
  mkdir -p "$APPRES/xml" "$APPRES/values"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    for f in "$APPRES"/navigation/*.xml; do
      n=$(basename "$f" .xml); mv "$f" "$APPRES/xml/$n.xml"
      echo "    <item type=\"navigation\" name=\"$n\">@xml/$n</item>"
    done
    echo '</resources>'; } > "$APPRES/values/zz_navigation_aliases.xml"
  rmdir "$APPRES/navigation"
fi
res_args=(-S "$APPRES")

# AAPT2-isms in AAR values files that aapt 1 rejects:
#  <id name="x"/>                          -> <item type="id" name="x"/>
#  <attr format="float" name="android:alpha"/> inside declare-styleable
#    ("Attribute android:alpha has already been defined") -> drop the format on android: attrs
fix_values_for_aapt1() {
  [ -d "$1" ] || return 0
  find "$1" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r sed -i \
    -e 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
    -e 's|<attr format="[^"]*" name="android:\([^"]*\)"|<attr name="android:\1"|g'
  #  forward references "@id/x" to ids declared further down (AAPT2 accepts them) -> "@+id/x"
  find "$1" -mindepth 2 -name '*.xml' -type f -not -path '*/values*' -print0 | xargs -0 -r sed -i \
    -e 's|"@id/|"@+id/|g'
}
fix_values_for_aapt1 "$APPRES"
pkgs=()
IFS=: read -r -a aar_files < "$CPFILE" || true
for aar in "${aar_files[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$AARS/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    fix_values_for_aapt1 "$dir/res"
  fi
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qq -o "$j" -d "$CLASSES"; fi
  done
  rm -f "$CLASSES/META-INF/MANIFEST.MF" "$CLASSES/module-info.class"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && pkgs+=("$pkg")
  fi
done
# test-only AARs (androidx.test:monitor, espresso-idling-resource from Robolectric): classes only,
# into target/test-classes (their Kotlin 1.9 metadata stays off the main compile class path)
TESTCLASSES="$TARGET/test-classes"; mkdir -p "$TESTCLASSES"
IFS=: read -r -a test_aars < "$TESTCPFILE" || true
for aar in "${test_aars[@]}"; do
  [ -n "$aar" ] || continue
  case ":$(cat "$CPFILE"):" in *":$aar:"*) continue;; esac
  name=$(basename "$aar" .aar); dir="$AARS/test/$name"
  if [ ! -d "$dir" ]; then mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"; fi
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qq -o "$j" -d "$TESTCLASSES"; fi
  done
  rm -f "$TESTCLASSES/META-INF/MANIFEST.MF" "$TESTCLASSES/module-info.class"
done

IFS=: read -r -a app_extra <<< "$APP_EXTRA" || true
extra=$(printf '%s\n' "${pkgs[@]}" "${app_extra[@]}" | sed '/^$/d' | sort -u | paste -sd: -)

rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -I "$FRAMEWORK" \
  --min-sdk-version 21 --target-sdk-version 29 \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F "$TARGET/resources.ap_" \
  --output-text-symbols "$TARGET"
# kotlin-android-extensions stand-in: kotlinx.android.synthetic.main.<layout>[.view] accessors
rm -rf "$TARGET/generated-sources/synthetic"
java "$BASE/tools/SyntheticGen.java" "$BASE/src/main/res" "$TARGET/generated-sources/synthetic" "$APP_PKG"
touch "$stamp"
