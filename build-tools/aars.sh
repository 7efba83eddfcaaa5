#!/usr/bin/env bash
# Run by Maven in generate-sources. Maven puts no AAR on a class path, so this unpacks each AAR that
# the dependency plugin copied to target/aar: its classes go into target/classes (test AARs into
# target/test-classes), and Debian's aapt builds R for the app and each AAR package, and the
# resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=() packages=()
for kind in main test; do
  out="$t/classes"; [ "$kind" = test ] && out="$t/test-classes"
  for aar in "$t/aar/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$t/aar-x/$kind/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$OLDPWD/$aar")
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$jar" ] && (cd "$out" && jar xf "$OLDPWD/$jar")
    done
    [ "$kind" = main ] || continue
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    if [ -d "$dir/res" ]; then
      # aapt v1 wants <item type="id"> where newer AARs write <id>.
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
      res+=(-S "$dir/res")
    fi
  done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" -J "$t/generated-sources/r" --extra-packages "$extra" \
  -F "$t/resources.ap_"
