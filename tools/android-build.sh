#!/usr/bin/env bash
# Prepares what Maven can't do for an Android build, before kotlinc and javac run:
#  1. target/src-main: src/main/java without the files in the pom's exclusion list;
#  2. the AARs' classes.jar (and libs/*.jar) unpacked into target/classes or target/test-classes;
#  3. the AARs' res/ and src/main/res compiled and linked by aapt2 into one resource table
#     (target/android/resources.ap_), with the R classes of the app's packages and of each library;
#  4. Robolectric's test_config.properties, pointing at the manifest and the resource apk.
set -euo pipefail
base=$1
out=$2
exclusions=${3:-}
framework=/usr/share/android-framework-res/framework-res.apk
app_package=com.amazon.vikreta.mobilehome
# Every package of the app whose R the code uses; they share the app's resource table.
extra_packages=com.amazon.meridian:com.amazon.vikreta.mobilecore:com.amazon.vikreta.widgets:com.amazon.vikreta.inventory:com.amazon.vikreta.orders:com.amazon.vikreta.devices

# 1. Sources.
rm -rf "$out/src-main"
mkdir -p "$out/src-main"
cp -r "$base/src/main/java/." "$out/src-main/"
shopt -s globstar nullglob
while read -r pattern; do
  [ -n "$pattern" ] || continue
  for f in "$out/src-main/"$pattern; do rm -rf "$f"; done
done <<< "$(tr -s ' \t' '\n\n' <<< "$exclusions")"

# 2. AARs.
unpack() { # scope classes-dir list-file
  local scope=$1 classes=$2 list=$3
  mkdir -p "$classes"
  { tr ":" "\n" < "$list"; echo; } | while read -r aar; do
    [ -n "$aar" ] || continue
    local name dir
    name=$(basename "$aar" .aar)
    dir="$out/aar/$scope/$name"
    if [ ! -f "$dir/.unpacked" ]; then
      rm -rf "$dir"
      mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      touch "$dir/.unpacked"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    echo "$dir"
  done
}
unpack main "$out/classes" "$out/aars.txt" > "$out/aar-main-dirs.txt"
unpack test "$out/test-classes" "$out/aars-test.txt" > /dev/null

# 3. Resources. Library resources are made to link against the API 29 framework: no -v31+ folders,
# android:lStar declared as a plain attribute, and <macro> values inlined.
flat="$out/android/flat"
rm -rf "$out/android" "$out/generated-sources/aapt"
mkdir -p "$flat" "$out/generated-sources/aapt"
links=()
while read -r dir; do
  [ -d "$dir/res" ] || continue
  name=$(basename "$dir")
  if [ ! -f "$dir/.rewritten" ]; then
    find "$dir/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[1-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +
    { grep -rl 'android:lStar' "$dir/res" || true; } | xargs -r sed -i 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#; s#<attr name="android:lStar" />#<attr name="android_lStar" format="float"/>#'
    macros=$(grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$dir/res" || true)
    if [ -n "$macros" ]; then
      while read -r m; do
        key=$(sed -E 's#<macro name="([^"]+)">.*#\1#' <<< "$m")
        val=$(sed -E 's#<macro name="[^"]+">([^<]*)</macro>#\1#' <<< "$m")
        { grep -rl "@macro/$key\"" "$dir/res" || true; } | xargs -r sed -i "s#@macro/$key\"#$val\"#g"
        { grep -rl "@macro/$key<" "$dir/res" || true; } | xargs -r sed -i "s#@macro/$key<#$val<#g"
      done <<< "$macros"
      { grep -rl '<macro ' "$dir/res" || true; } | xargs -r sed -i '/<macro name=/d'
    fi
    touch "$dir/.rewritten"
  fi
  aapt2 compile --dir "$dir/res" -o "$flat/$name.zip"
  links+=(-R "$flat/$name.zip")
done < "$out/aar-main-dirs.txt"
if [ -d "$base/src/main/res" ]; then
  aapt2 compile --dir "$base/src/main/res" -o "$flat/app.zip"
  links+=(-R "$flat/app.zip")
fi
aapt2 link -o "$out/android/resources.ap_" -I "$framework" \
  --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay "${links[@]}" \
  --java "$out/generated-sources/aapt" --extra-packages "$extra_packages" \
  --output-text-symbols "$out/android/R.txt"
# The R.java checked in for switchyard stays as written.
rm -f "$out/generated-sources/aapt/com/amazon/switchyard/logging/R.java"

# Library R classes: each AAR's own symbols, with the values of the linked table.
while read -r dir; do
  [ -s "$dir/R.txt" ] || continue
  package=$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$package" ] || continue
  target="$out/generated-sources/aapt/${package//.//}/R.java"
  [ -f "$target" ] && continue
  mkdir -p "$(dirname "$target")"
  awk -v pkg="$package" '
    FNR == NR { key = $2 " " $3; if ($1 == "int[]") { v = ""; for (i = 4; i <= NF; i++) v = v $i " "; values[key] = v } else values[key] = $4; next }
    { key = $2 " " $3; if (!(key in values)) next; types[$2] = 1; lines[$2] = lines[$2] sprintf("    public static %s %s = %s;\n", ($1 == "int[]" ? "final int[]" : "final int"), $3, ($1 == "int[]" ? values[key] : values[key])) }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (t in types) { print "  public static final class " t " {"; printf "%s", lines[t]; print "  }" }
      print "}"
    }' "$out/android/R.txt" "$dir/R.txt" > "$target"
done < "$out/aar-main-dirs.txt"

# 4. Robolectric's configuration.
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/android/resources.ap_
android_custom_package=$app_package
PROPS
