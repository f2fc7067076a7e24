#!/usr/bin/env bash
# Unpacks each AAR fetched into target/aars, puts its classes into target/classes (androidx.test's
# monitor stays apart, for surefire), and makes R.java and the resource apk with Debian's aapt (v1).
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/compile-src"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"
res=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    # aapt v1 knows no <id name="x"/> in library values
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*values*' \
      -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    touch "$dir/.unpacked"
  fi
  case "$name" in monitor-*) continue ;; esac
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF'
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res+=(-S "$dir/res"); fi
done
packages=com.google.android.material:androidx.appcompat:androidx.appcompat.resources:androidx.cardview
packages+=:androidx.constraintlayout.widget:androidx.coordinatorlayout:androidx.core:androidx.drawerlayout
packages+=:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.navigation
packages+=:androidx.navigation.common:androidx.navigation.fragment:androidx.navigation.ui:androidx.recyclerview
packages+=:androidx.savedstate:androidx.transition:androidx.viewpager2:com.otaliastudios.cameraview:pl.droidsonroids.gif:com.bumptech.glide:info.hoang8f.android.segmented:com.google.android.gms.common:com.google.android.gms.base
aapt package -f -m --auto-add-overlay --extra-packages "$packages" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=solmenia.app.talrerix
PROPS
