#!/usr/bin/env bash
# Android part of the Maven build: puts the unpacked AARs' classes into target/classes, makes R with
# Debian's aapt from the app's resources and the AARs' resources, writes the resource apk that
# Robolectric loads and the test_config.properties that points Robolectric at it.
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAR=target/aar
GEN=target/generated-sources/r
APK=target/app.apk
STAMP=target/android-res.stamp

# Each AAR that Maven resolved (target/aar.list) is unpacked once, in a folder named by its place in
# the local repository, since file names alone can repeat across groups.
for file in $(tr ':' '\n' < target/aar.list); do
  dir=$AAR/$(dirname "${file#"$MAVEN_REPO"/}")
  [ -f "$dir/AndroidManifest.xml" ] || { mkdir -p "$dir" && unzip -qo "$file" -d "$dir"; }
done
libs=$(find "$AAR" -name AndroidManifest.xml -printf '%h\n' | sort)
state() { (find src/main/res src/main/assets src/main/AndroidManifest.xml "$AAR" -type f -printf '%p %s %T@\n'; echo "$libs") | sort | md5sum; }
inputs=$(state)
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$inputs" ] && [ -f "$APK" ]; then
  exit 0
fi

# Classes: Maven puts no AAR on the classpath, so their classes join the app's output folder.
mkdir -p target/classes
for lib in $libs; do
  for jar in "$lib/classes.jar" "$lib"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -d target/classes -x 'META-INF/*'
  done
done

# aapt v1 does not take some aapt2-era syntax found in the AARs' values files.
res_args=()
packages=()
for lib in $libs; do
  if [ -d "$lib/res" ]; then
    find "$lib/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]+")#<attr \1#g' {} +
    res_args+=(-S "$lib/res")
  fi
  pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$lib/AndroidManifest.xml" | head -n 1)
  # androidx.cardview's R is committed with ids aapt v1 cannot make, so it is not generated again.
  if [ -s "$lib/R.txt" ] && [ -n "$pkg" ] && [ "$pkg" != androidx.cardview ]; then
    packages+=("$pkg")
  fi
done

# Layouts in the AARs refer to @id/x before any @+id/x declares it: declare every such id first.
ids=target/aar-ids/res/values
mkdir -p "$ids"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  find "$AAR" -path '*/res/layout*' -name '*.xml' -exec grep -ho '@+id/[A-Za-z0-9_]*' {} + \
    | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$ids/ids.xml"

rm -rf "$GEN"
mkdir -p "$GEN"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -S target/aar-ids/res \
  -A src/main/assets \
  -I "$FRAMEWORK" \
  --extra-packages "$extra" \
  -J "$GEN" -F "$APK"

mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$APK
android_custom_package=change.voice.yfive
PROPS
state > "$STAMP"
