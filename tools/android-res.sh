#!/usr/bin/env bash
# Called by Maven in the generate-sources phase (exec-maven-plugin), after maven-dependency-plugin
# has written the paths of all AAR dependencies, direct and transitive, to target/aars.txt. It
#   1. unzips each AAR to target/aar/<name>/ and its classes.jar (and libs/*.jar) into
#      target/classes, which is on both javac's and surefire's class paths;
#   2. runs aapt once over the app's res and all AARs' res: R.java for the app package and for
#      each AAR package whose code uses its R class (same ids), plus the binary resource apk;
#   3. writes com/android/tools/test_config.properties, which makes Robolectric load that apk.
set -euo pipefail
cd "$(dirname "$0")/.."                      # the project's base directory
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=src/main/AndroidManifest.xml
T=${1:-target}                                # the build directory (Maven passes it)
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f "$FRAMEWORK" ] ||
  { echo "android-res.sh: needs 'apt-get install aapt android-framework-res unzip'" >&2; exit 1; }
package_of() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n1; }

# 1. unzip the AARs; their classes go to target/classes
aars=()
IFS=: read -r -a aars < "$T/aars.txt" || true        # (the file has no final newline)
rm -rf "$T/aar"
mkdir -p "$T/aar" "$T/classes"
res=(-S src/main/res)                                # the app's res first: it wins
pkgs=()
for aar in "${aars[@]}"; do
  dir="$T/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dir/classes"
  done
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -d "$dir/classes" ]; then
    pkg=$(package_of "$dir/AndroidManifest.xml")
    # classes.jar leaves out the library's R class: have aapt write one if the code uses it
    grep -rqF "${pkg//.//}/R\$" "$dir/classes" && pkgs+=("$pkg")
    cp -r "$dir/classes/." "$T/classes/"
  fi
done

# 2. R.java files and the resource apk in one aapt run, so that the ids agree
opts=()
[ -d src/main/assets ] && opts+=(-A src/main/assets)
[ ${#pkgs[@]} -gt 0 ] && opts+=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"
aapt package -f --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${res[@]}" "${opts[@]}" \
  -m -J "$T/generated-sources/r" -F "$T/resources.ap_"

# 3. tell Robolectric where the binary resources are
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_custom_package=$(package_of "$MANIFEST")
PROPS
echo "android-res.sh: ${#aars[@]} AARs; R classes for $(package_of "$MANIFEST") and ${pkgs[*]}"
