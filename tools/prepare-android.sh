#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (cwd = project dir), after maven-dependency-plugin
# wrote target/aars.txt (every AAR Maven resolved, with its scope and absolute path).
#  - unzips each AAR's classes.jar (and libs/*.jar) into target/classes, or into
#    target/test-classes for test-scope AARs, so kotlinc, javac and surefire see them;
#  - runs aapt over the app's res/ + every AAR's res/: R.java for the app package and for every
#    AAR package that has resources (--extra-packages), and target/resources.ap_ (manifest,
#    compiled resources, assets);
#  - writes Robolectric's com/android/tools/test_config.properties into target/test-classes.
set -euo pipefail
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
: "${ANDROID_ALL:?set ANDROID_ALL to the org.robolectric:android-all jar}"
base=$PWD
T=$base/target
main=$base/src/main
gen=$T/generated-sources/aapt
command -v "$AAPT" >/dev/null || { echo "prepare-android: $AAPT not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "prepare-android: no $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$T/aar" "$gen"
mkdir -p "$T/aar" "$gen" "$T/classes" "$T/test-classes/com/android/tools"
res_args=() pkgs=()
while read -r g a scope file; do
  d=$T/aar/$g/$a
  mkdir -p "$d"
  unzip -q -o "$file" -d "$d"
  dest=$T/classes
  [ "$scope" = test ] && dest=$T/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # framework-res.apk is API 29: drop resource dirs qualified -v30 and up (they name newer
    # framework attributes, styles and colors that aapt cannot link against it)
    find "$d/res" -mindepth 1 -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    # aapt 1 predates aapt2's <id name="x"/> shorthand
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +
    res_args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done < <(sed -nE 's/^ *([^: ]+):([^: ]+):aar:[^ ]*:([a-z]+):(\/[^ ]+\.aar).*/\1 \2 \3 \4/p' "$T/aars.txt")
# the SDK's card-reader code names its own R (com.adyen.ipp.cardreader.R), which has no given R.java
pkgs+=(com.adyen.ipp.cardreader)
# and its payment widgets name com.adyen.ipp.payment.R
pkgs+=(com.adyen.ipp.payment)

# leftovers of the library jars that must not end up in our own output directories
for dest in "$T/classes" "$T/test-classes"; do
  rm -rf "$dest/META-INF/MANIFEST.MF" "$dest/module-info.class" "$dest/META-INF/versions"
done

# AAR resources in unqualified dirs still name a few framework attributes newer than API 29
# (androidx.core's android:lStar, API 31). Build a tiny "android" package holding every attribute
# of android-all (API 35) that framework-res.apk lacks, at its real id, and give it as a second -I.
ext=$T/framework-ext
if [ ! -f "$ext/framework-ext.apk" ]; then
  mkdir -p "$ext/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$ext/AndroidManifest.xml"
  "$AAPT" dump resources "$FRAMEWORK_RES" 2>/dev/null \
    | sed -nE 's/.*spec resource 0x[0-9a-f]+ android:\^?attr(-private)?\/([A-Za-z0-9_]+):.*/\2/p' | sort -u > "$ext/known.txt"
  { echo '<resources>'
    javap -constants -cp "$ANDROID_ALL" 'android.R$attr' \
      | sed -nE 's/.*public static final int ([A-Za-z0-9_]+) = ([0-9]+);/\1 \2/p' \
      | while read -r name id; do
          if ! grep -qx "$name" "$ext/known.txt"; then
            printf '<attr name="%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/>\n' "$name"
            printf '<public type="attr" name="%s" id="0x%08x"/>\n' "$name" "$id"
          fi
        done
    echo '</resources>'; } > "$ext/res/values/attrs.xml"
  "$AAPT" package -f -x -M "$ext/AndroidManifest.xml" -S "$ext/res" -I "$FRAMEWORK_RES" \
    -F "$ext/framework-ext.apk" 2>/dev/null
fi

# the given R classes (src/main/java/**/R.java) keep their ids: public.xml fixes them for aapt
python3 "$base/tools/public-ids.py" "$T/public-res"

# assets: src/main/assets plus cordova.js of the served cordova-android package (its project template)
cdv=$T/npm/package/templates/project/assets/www/cordova.js
if [ ! -f "$cdv" ]; then
  mkdir -p "$T/npm"
  (cd "$T/npm" && npm pack --silent "cordova-android@${CORDOVA_ANDROID_VERSION:?}" >/dev/null && tar xzf cordova-android-*.tgz)
fi
rm -rf "$T/assets"; cp -r "$main/assets" "$T/assets"; cp "$cdv" "$T/assets/www/cordova.js"

app_pkg=$(grep -o 'package="[^"]*"' "$main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$app_pkg" | paste -sd: -)
assets=(-A "$T/assets")
# (aapt's "ResourceType W ... entry count inconsistent" and "Package not found for resource
# #0101xxxx" lines come from the second -I and are harmless)
"$AAPT" package -f -m --auto-add-overlay \
  -M "$main/AndroidManifest.xml" -S "$main/res" -S "$T/public-res" "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK_RES" -I "$ext/framework-ext.apk" \
  -J "$gen" -F "$T/resources.ap_" \
  ${extra:+--extra-packages "$extra"} 2>&1 | { grep -v -e 'ResourceType W' -e 'Package not found for resource #0101' || true; }
[ "${PIPESTATUS[0]}" -eq 0 ] || { echo "prepare-android: aapt failed" >&2; exit 1; }
# the app's own R classes are the given ones in src/main/java, not aapt's
rm -f "$gen/${app_pkg//.//}/R.java"

# Robolectric (binary resources, its default) reads manifest, resources and assets from the
# resources.ap_; android_merged_manifest/_resources/_assets are not needed.
echo "android_resource_apk=$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
echo "prepare-android: $(find "$T/aar" -mindepth 2 -maxdepth 2 -type d | wc -l) AARs unpacked, R.java for $app_pkg + ${#pkgs[@]} AAR packages, $T/resources.ap_"
