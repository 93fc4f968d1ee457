#!/usr/bin/env bash
# Build step run by maven-antrun-plugin (<exec>) in generate-sources.
#   $1 = project base dir, $2 = project build dir (target), $3 = file with the ':'-separated
#   test class path (written by maven-dependency-plugin:build-classpath, in Maven's order).
# It unpacks each AAR, copies its classes.jar (and libs/*.jar) into target/classes so that
# javac, surefire and exec:java see them, jetifies them, and runs Debian's aapt (v1, "10")
# over the app's res/ plus every AAR's res/, writing R.java for the app and for every AAR
# package (target/generated-sources/r) and the resources apk for Robolectric
# (target/resources.ap_).
set -euo pipefail
exec </dev/null
BASE=$1; OUT=$2; LIST=$3
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  echo "aapt or $FW missing: apt-get install -y aapt android-framework-res" >&2; exit 1
fi
AARDIR=$OUT/aar; CLASSES=$OUT/classes; GEN=$OUT/generated-sources/r
rm -rf "$AARDIR" "$GEN"; mkdir -p "$AARDIR" "$CLASSES" "$GEN"
res_args=(-S "$BASE/src/main/res"); asset_args=(); pkgs=()
if [ -d "$BASE/src/main/assets" ]; then asset_args+=(-A "$BASE/src/main/assets"); fi
mapfile -t files < <(tr ":" "\n" < "$LIST")
for f in "${files[@]}"; do
  case "$f" in *.aar) ;; *) continue ;; esac
  d=$AARDIR/$(basename "$f" .aar)
  mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$CLASSES"; fi
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 rejects three things that aapt2 accepts in AAR resources:
    #  <id name="x"/>                        -> <item type="id" name="x"/>
    #  <attr format="..." name="android:x"/> -> <attr name="android:x"/>  (inside declare-styleable)
    { grep -rlE '<id name=|<attr format="[^"]*" name="android:' "$d/res" || true; } | xargs -r sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
    #  android:x="@id/y" in a layout when y is only declared later (aapt2 accepts it) -> "@+id/y"
    find "$d/res" -path '*/values*' -prune -o -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    res_args+=(-S "$d/res")
  fi
  if [ -d "$d/assets" ]; then asset_args+=(-A "$d/assets"); fi
done
rm -f "$CLASSES/module-info.class"
# Jetify: some AARs on Maven Central (SmartRefreshLayout 2.x) still use android.support.* names.
asm=$(grep -m1 -E '/org/ow2/asm/asm/[^/]+/asm-[0-9.]+\.jar$' <(printf '%s\n' "${files[@]}") || true)
asmc=$(grep -m1 -E '/org/ow2/asm/asm-commons/' <(printf '%s\n' "${files[@]}") || true)
[ -n "$asm" ] && [ -n "$asmc" ] || { echo "asm/asm-commons not on the class path list" >&2; exit 1; }
java -cp "$asm:$asmc" "$BASE/build/Jetify.java" "$CLASSES"

extra=$(IFS=:; echo "${pkgs[*]}")
rm -f "$OUT/resources.ap_"
rc=0
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" \
  "${res_args[@]}" "${asset_args[@]}" \
  --extra-packages "$extra" \
  -J "$GEN" -F "$OUT/resources.ap_" > "$OUT/aapt.log" 2>&1 || rc=$?
grep -v 'libpng warning' "$OUT/aapt.log" >&2 || true
[ "$rc" = 0 ] || { echo "aapt failed with exit code $rc" >&2; exit "$rc"; }
# aapt wrote the same full R.java into every package (48 x 46k lines here, ~20 s of javac).
# Keep the app's R and make each library R a set of empty subclasses of it: library code reads
# R fields with getstatic, which the JVM resolves through the superclass.
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
app_r=$GEN/${app_pkg//.//}/R.java
sed -i 's/public static final class /public static class /' "$app_r"
types=$(grep -o 'public static class [a-z_]*' "$app_r" | awk '{print $4}')
for p in "${pkgs[@]}"; do
  [ "$p" = "$app_pkg" ] && continue
  {
    echo "package $p;"
    echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $app_pkg.R.$t {}"; done
    echo "}"
  } > "$GEN/${p//.//}/R.java"
done

echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs, ${#pkgs[@]} AAR packages, wrote $OUT/resources.ap_ and R.java under $GEN"
