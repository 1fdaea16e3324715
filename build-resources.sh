#!/usr/bin/env bash
# Unpacks the support libraries' AARs and compiles the app's resources with Debian's aapt
# into R classes and the resource apk that Robolectric reads.
set -euo pipefail
target="$1"
root="$(cd "$(dirname "$0")" && pwd)"
out="$target/aar-unpacked"
mkdir -p "$out" "$target/generated-sources/r"
res_args=()
packages=()
for aar in "$target"/aar/*.aar; do
  name="$(basename "$aar" .aar)"
  dir="$out/$name"
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra="$(IFS=:; echo "${packages[*]}")"
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" \
  --extra-packages "$extra" \
  -A "$root/stubs/assets" \
  -F "$target/resources.ap_"
