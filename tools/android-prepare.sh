#!/usr/bin/env bash
# Android build step run by exec-maven-plugin in generate-sources (after dependency:copy-dependencies
# has put every AAR of the dependency set into target/aars/<scope>/).
#   1. explode each AAR; put classes.jar (+ libs/*.jar) classes into target/classes (test AARs:
#      target/test-classes), so kotlinc, javac and surefire see them without any classpath plumbing;
#      support-library references in them are pointed at AndroidX (tools/jetify.py)
#   2. aapt (v1): app res + every AAR's res -> target/resources.ap_ and R.java for the app and for
#      every library package (--extra-packages); R classes are compiled here with javac
#      and for the app's other packages that import an R of their own (APP_PACKAGES)
#   3. write com/android/tools/test_config.properties for Robolectric
# usage: android-prepare.sh <project.build.directory> <android-all jar>
set -euo pipefail
T=$(mkdir -p "$1" && cd "$1" && pwd)
ANDROID_ALL=$2
BASE=$(cd "$(dirname "$0")/.." && pwd)
MAIN=$BASE/src/main
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# own packages whose code imports <package>.R: the same R is generated under each
APP_PACKAGES=(com.vallaria.ad com.vallalio.weather com.qq.e)
{ command -v aapt >/dev/null && [ -f "$FW" ]; } ||
  { echo "need Debian packages: apt-get install -y aapt android-framework-res" >&2; exit 1; }

# ---- 1. explode AARs -------------------------------------------------------------------------
X=$T/aars/exploded
mkdir -p "$X" "$T/classes" "$T/test-classes"
for scope in compile runtime provided system test; do
  [ "$scope" = test ] && dest=$T/test-classes || dest=$T/classes
  for aar in "$T/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    d=$X/$name
    stamp=$dest/.aar-stamps/$name
    [ -e "$stamp" ] && [ "$stamp" -nt "$aar" ] && continue
    rm -rf "$d" && mkdir -p "$d"
    unzip -qq -o "$aar" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'assets/*' AndroidManifest.xml || [ $? -eq 11 ]
    # AAR res is written for aapt2; rewrite what aapt v1 cannot read: <id name=".."/>, a format= on
    # a reference to an android: attr in <declare-styleable>, fractions written as <dimen>, and
    # <macro> (inlined, longest name first)
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
      if grep -rqs '<macro ' "$d/res"; then
        grep -rhs '<macro ' "$d/res" | sed -E 's#.*<macro name="([^"]+)">([^<]*)</macro>.*#\1 \2#' |
          awk '{ print length($1), $0 }' | sort -rn |
          awk '{ printf "s|@macro/%s|%s|g\n", $2, $3 }' > "$d/macros.sed"
        find "$d/res" -name '*.xml' -exec sed -i -E -f "$d/macros.sed" -e '/<macro /d' {} +
      fi
    fi
    rm -rf "$d/classes" && mkdir -p "$d/classes"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qq -o "$j" -d "$d/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class' || [ $? -eq 11 ]
    done
    # pre-AndroidX libraries (swipelayout, the SmartRefreshLayout kernel) name android.support.* classes
    python3 "$BASE/tools/jetify.py" "$d/classes"
    cp -a "$d/classes/." "$dest/" && rm -rf "$d/classes"
    echo "$scope" > "$d/.scope"
    mkdir -p "$dest/.aar-stamps" && touch "$stamp"
  done
done

# ---- 2. resources ----------------------------------------------------------------------------
A=$T/aapt; GEN=$T/generated-sources/aapt
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MAIN/AndroidManifest.xml" | head -1)
PROPS=$T/test-classes/com/android/tools/test_config.properties
if [ -f "$T/resources.ap_" ] && [ -f "$T/classes/${PKG//.//}/R.class" ] && [ -f "$PROPS" ] &&
   [ -z "$(find "$MAIN" "$T/aars" "$0" -path "$MAIN/java" -prune -o -newer "$T/resources.ap_" -print | head -1)" ]; then
  echo "android-prepare: resources up to date"; exit 0
fi
rm -rf "$A" "$GEN" && mkdir -p "$A/ids/values" "$A/shim/res/values" "$GEN"
export LC_ALL=C
S=(-S "$MAIN/res"); RES=("$MAIN/res"); PKGS=("${APP_PACKAGES[@]}")
for d in "$X"/*/; do
  [ "$(cat "$d/.scope")" = test ] && continue
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || continue
  S+=(-S "${d%/}/res"); RES+=("${d%/}/res")
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# aapt v1 rejects forward references (@id/x before @+id/x): declare every id up front
{ echo '<resources>'; grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${RES[@]}" | sed 's#@+id/##' | sort -u |
  sed 's#.*#  <item type="id" name="&"/>#'; echo '</resources>'; } > "$A/ids/values/ids.xml"
S+=(-S "$A/ids")
ASSETS=(); [ -d "$MAIN/assets" ] && ASSETS=(-A "$MAIN/assets")
# Debian's framework-res.apk is API 29. Framework resources newer than that which the res refers
# to (core's android:lStar, ...) are defined in a shim "android" package with their real API-35
# ids taken from android-all's android.R$<type> classes, and passed as a second -I.
javap -constants -cp "$ANDROID_ALL" 'android.R$attr' 'android.R$color' 'android.R$style' \
    'android.R$dimen' 'android.R$drawable' 'android.R$string' 'android.R$integer' 'android.R$bool' 2>/dev/null |
  awk '/^public final class android.R\$/ { t=$4; sub(/.*\$/, "", t) }
       / static final int / { n=$5; v=$7; sub(/;/, "", v); print t "/" n, v }' | sort > "$A/api35.txt"
aapt dump resources "$FW" 2>/dev/null | sed -n 's#.*spec resource 0x[0-9a-f]* android:\([a-z]*/[A-Za-z0-9_.]*\):.*#\1#p' |
  tr . _ | sort -u > "$A/api29.txt"
grep -rhoE 'name="android:[A-Za-z0-9_]+"|android:[A-Za-z0-9_]+=|[@?]android:[a-z]+/[A-Za-z0-9_.]+|\?android:[A-Za-z0-9_]+' "${RES[@]}" |
  sed -E 's#^name="android:([^"]*)"#attr/\1#; s#^android:([^=]*)=#attr/\1#; s#^[@?]android:##; s#^([A-Za-z0-9_]+)$#attr/\1#' |
  tr . _ | sort -u > "$A/wanted.txt"
join <(comm -23 "$A/wanted.txt" "$A/api29.txt") "$A/api35.txt" > "$A/missing.txt" || true
if [ -s "$A/missing.txt" ]; then
  { echo '<resources>'
    while read -r tn id; do
      t=${tn%%/*}; n=${tn#*/}; n=${n//_/.}   # style names use dots in XML
      [ "$t" = style ] || n=${tn#*/}
      case $t in
        attr) echo "  <attr name=\"$n\"/>" ;;
        color|drawable) echo "  <$t name=\"$n\">#00000000</$t>" ;;
        dimen) echo "  <dimen name=\"$n\">0dp</dimen>" ;;
        string) echo "  <string name=\"$n\"></string>" ;;
        integer) echo "  <integer name=\"$n\">0</integer>" ;;
        bool) echo "  <bool name=\"$n\">false</bool>" ;;
        style) echo "  <style name=\"$n\" parent=\"\"/>" ;;
      esac
      printf '  <public type="%s" name="%s" id="0x%08x"/>\n' "$t" "$n" "$id"
    done < "$A/missing.txt"
    echo '</resources>'; } > "$A/shim/res/values/shim.xml"
  echo '<manifest package="android"/>' > "$A/shim/AndroidManifest.xml"
  aapt package -f -x -M "$A/shim/AndroidManifest.xml" -S "$A/shim/res" -F "$A/shim.apk"
  SHIM=(-I "$A/shim.apk")
  echo "android-prepare: shimmed $(wc -l < "$A/missing.txt") framework resources newer than API 29 (list: $A/missing.txt)"
else
  SHIM=()
fi
# (aapt warns on each lookup of a shimmed id beyond API 29's entry count; those lines are dropped.
# Values of shimmed attrs in XML still compile, e.g. material's android:lStar="94" -> int 94)
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$MAIN/AndroidManifest.xml" "${S[@]}" "${ASSETS[@]}" \
  -I "$FW" "${SHIM[@]}" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -J "$GEN" -F "$T/resources.ap_" 2> >(grep -v -E 'ResourceType W|Package not found for resource #0101|^$' >&2)
# R.java is ~1.4 MB of javadoc per package: strip the comments and compile it now, so kotlinc and
# javac find R on the classpath (target/classes) instead of re-parsing 30+ copies of it
find "$GEN" -name R.java -exec sed -i -e '/^ *\/\*\*/,/\*\//d' {} +
find "$GEN" -name R.java > "$A/r-sources.txt"
javac --release 17 -nowarn -encoding UTF-8 -implicit:none -d "$T/classes" @"$A/r-sources.txt"
# ids may have moved and javac inlines R constants: make maven-compiler-plugin recompile main and
# test Java (kotlinc recompiles everything on every build anyway)
rm -rf "$T/maven-status/maven-compiler-plugin"

# ---- 3. Robolectric build-system properties ----------------------------------------------------
mkdir -p "$(dirname "$PROPS")"
cat > "$PROPS" <<PROPS
android_merged_manifest=$MAIN/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
echo "android-prepare: ${#PKGS[@]} library packages, $(find "$GEN" -name R.java | wc -l) R classes, $(unzip -l "$T/resources.ap_" | tail -1 | awk '{print $2}') files in resources.ap_"
