#!/usr/bin/env bash
# Makes the unpacked AARs usable: their classes go into target/classes (target/test-classes for the
# test-only monitor), their resources are edited for Debian's aapt (AAPT1), and one aapt call builds
# the resource APK and every R class, which javac compiles ahead of the app's sources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r

if [ "$(ls $T/aar-files)" != "$(cat $T/aar/.prepared 2>/dev/null)" ]; then
  for f in $T/aar-files/*.aar; do
    n=$(basename "$f" .aar); rm -rf "$T/aar/$n"; mkdir -p "$T/aar/$n"; unzip -qo "$f" -d "$T/aar/$n"
  done
  for d in $T/aar/*/; do
    [ -f "$d/classes.jar" ] || continue
    case "$(basename "$d")" in monitor|espresso-idling-resource) out=$T/test-classes;; *) out=$T/classes;; esac
    (cd "$out" && unzip -qo "$OLDPWD/$d/classes.jar" -x 'META-INF/*' >/dev/null 2>&1)
    [ -d "$d/res" ] || continue
    find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0r python3 scripts/aapt1_fix.py values
    find "$d/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0r sed -i 's/"@id\//"@+id\//g'
  done
  ls $T/aar-files > $T/aar/.prepared
fi

res_args=() packages=()
for d in $T/aar/*/; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  [ -f "$d/AndroidManifest.xml" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "app:${packages[*]}")
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
find $T/generated-sources/r -name R.java > $T/r-sources.txt
javac -nowarn -d $T/classes @$T/r-sources.txt

mkdir -p $T/test-classes/com/android/tools
here=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_merged_resources=$here/src/main/res
android_merged_assets=$here/src/main/assets
android_resource_apk=$here/$T/resources.ap_
android_custom_package=dalvezo.alex.bibleforchildren
PROPS

# The page-image server's stand-in (stubs/server/PageServer): a self-signed key pair for the storage
# host names and a hosts file sending them to 127.0.0.1; pom.xml's surefire argLine points the JVM at both.
[ -f $T/pages.p12 ] || keytool -genkeypair -alias pages -keyalg RSA -keysize 2048 -validity 3650 \
  -dname CN=storage.example -ext san=dns:storage.example,dns:storage.yandexcloud.net \
  -storetype PKCS12 -keystore $T/pages.p12 -storepass pagestore >/dev/null
[ -f $T/hosts ] || echo '127.0.0.1 localhost storage.example storage.yandexcloud.net' > $T/hosts
