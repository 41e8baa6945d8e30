#!/usr/bin/env bash
# Makes the project's AAR dependencies usable by javac/Robolectric and compiles the Android
# resources with Debian's aapt (v1) against framework-res.apk (API 29).
# Run by exec-maven-plugin in generate-sources:  android-res.sh <basedir> <build dir>
# Reads  <build dir>/aars-main.txt, aars-all.txt   (':'-separated .aar paths, from dependency:build-classpath)
# Writes <build dir>/classes/**        classes of every compile/runtime AAR (classes.jar + libs/*.jar)
#        <build dir>/test-classes/**   classes of every test-only AAR (androidx.test:monitor, ...)
#        <build dir>/generated-sources/r/**/R.java   R of the app and of every library package
#        <build dir>/resources.ap_     compiled resources + assets, which Robolectric loads (binary mode)
#        <build dir>/test-classes/com/android/tools/test_config.properties   tells Robolectric where they are
set -euo pipefail
BASE=$1; OUT=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "android-res: no aapt; apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-res: no $FRAMEWORK; apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$OUT/aar" "$OUT/generated-sources/r"
mkdir -p "$OUT/aar" "$OUT/classes" "$OUT/test-classes/com/android/tools" "$OUT/generated-sources/r"

# aars-main.txt: compile+runtime scope; aars-all.txt: every scope (test-only = all - main)
IFS=: read -r -a main < "$OUT/aars-main.txt" || true    # (no trailing newline: read returns 1)
IFS=: read -r -a all < "$OUT/aars-all.txt" || true
test_only=()
for aar in "${all[@]}"; do
  case ":$(cat "$OUT/aars-main.txt"):" in *":$aar:"*) ;; *) test_only+=("$aar") ;; esac
done

res_args=(-S "$BASE/src/main/res")      # aapt v1: the first -S wins on a clash, so the app goes first
asset_args=()
[ -d "$BASE/src/main/assets" ] && asset_args+=(-A "$BASE/src/main/assets")
pkgs=(); main_jars=(); test_jars=()

for aar in "${main[@]}" "${test_only[@]}"; do
  [ -n "$aar" ] || continue
  d="$OUT/aar/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then
      case " ${test_only[*]} " in *" $aar "*) test_jars+=("$j") ;; *) main_jars+=("$j") ;; esac
    fi
  done
  case " ${test_only[*]} " in *" $aar "*) continue ;; esac   # test AARs: classes only
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then
    # aapt2-era syntax that aapt v1 rejects:
    #  <id name="x"/>                       -> <item type="id" name="x"/>
    #  <attr format="f" name="android:x"/>  -> <attr name="android:x"/>  (re-declares a framework attr)
    #  "@id/x" before its "@+id/x"          -> "@+id/x"                   (forward reference)
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$d/res")
  fi
  if [ -d "$d/assets" ] && [ -n "$(find "$d/assets" -type f -print -quit)" ]; then asset_args+=(-A "$d/assets"); fi
  # the library's classes read <its package>.R at runtime: keep its symbol list
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    cat "$d/R.txt" >> "$OUT/aar/$pkg.R.txt"; pkgs+=("$pkg")
  fi
done

# pre-AndroidX libraries (SmartRefreshLayout 2.x on Maven Central): support -> androidx, as Jetifier would
java "$BASE/tools/Jetify.java" "${main_jars[@]}" "${test_jars[@]}"
for j in "${main_jars[@]}"; do unzip -q -o "$j" -d "$OUT/classes"; done
for j in "${test_jars[@]}"; do unzip -q -o "$j" -d "$OUT/test-classes"; done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$OUT/generated-sources/r" --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"

# R.java of each library package: the library's own symbols (its R.txt) with the app's final ids
for pkg in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ -f "$BASE/src/main/java/${pkg//.//}/R.java" ] && continue   # the sources hold this R already
  f="$OUT/generated-sources/r/${pkg//.//}/R.java"; mkdir -p "$(dirname "$f")"
  awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; next }
    { k = $2 " " $3
      if (k in seen) next; seen[k] = 1
      if (!(k in val)) { missing++; next }
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " val[k] ";\n" }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (c in body) printf "  public static final class %s {\n%s  }\n", c, body[c]
      print "}"
      if (missing) print "android-res: " pkg ": " missing " symbols of its R.txt are gone (dropped by a newer dependency)" > "/dev/stderr" }
  ' "$OUT/R.txt" "$OUT/aar/$pkg.R.txt" > "$f"
done

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
EOF
echo "android-res: $(( ${#res_args[@]} / 2 )) res dirs -> $OUT/resources.ap_; R for the app + $(printf '%s\n' "${pkgs[@]}" | sort -u | wc -l) library packages"
