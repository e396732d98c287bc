#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that dependency:copy-dependencies put in
# target/aar (and target/aar-test), puts their classes on the class path, and links src/main/res with every
# AAR's res/ through Debian's aapt, writing R.java for the app and for each library package.
set -euo pipefail
base="$1"
t="${2:-$base/target}"
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/generated-sources/r" "$t/classes" "$t/test-classes"
res_args=()
packages=()
unpack() { # $1 aar dir, $2 classes destination
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="$t/aar-x/$(basename "$aar" .aar)"
    mkdir -p "$d"
    unzip -qqo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then (cd "$2" && unzip -qqo "$d/classes.jar"); fi
    for jar in "$d"/libs/*.jar; do [ -e "$jar" ] && (cd "$2" && unzip -qqo "$jar"); done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      res_args+=(-S "$d/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
}
unpack "$t/aar" "$t/classes"
unpack "$t/aar-test" "$t/test-classes"
packages+=(com.bumptech.glide)  # Glide is served as a jar, without its R; its one id is in src/main/res/values/glide.xml
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$extra"
# The decompiled code reads view ids through ViewIds classes in several packages: each is R.id under another
# name, generated here from the app's R like aapt's R for the extra packages.
for pkg in com.fenredor.sportsmyanmar generated.res.ids core.app.main shared.app.core sports.core.shared ui.view.ids app.sports.core; do
  dir="$t/generated-sources/r/${pkg//.//}"
  mkdir -p "$dir"
  { echo "package $pkg;"; echo "public final class ViewIds {"
    awk '/public static final class id \{/{f=1;next} f&&/^ *\}/{exit} f' "$t/generated-sources/r/com/fenredor/sportsmyanmar/live/R.java"
    echo "}"; } > "$dir/ViewIds.java"
done
# The sources that are built: src/main/java and stubs/, less the files listed in build-support/excluded.txt.
rm -rf "$t/src-build"; mkdir -p "$t/src-build"
cp -rs "$base/src/main/java/." "$t/src-build/"
[ -d "$base/stubs" ] && cp -rs "$base/stubs/." "$t/src-build/"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "${EXCLUDED:-$base/build-support/excluded.txt}" | while read -r f; do
  [ -n "$f" ] && rm -rf "$t/src-build/${f#src/main/java/}" "$t/src-build/${f#stubs/}"
done
find "$t/src-build" -name '*.json' -delete
# Arguments of the Kotlin compiler, with its plugin for synthetic views and @Parcelize (run by Maven after this).
cat > "$t/kotlinc.args" <<ARGS
-no-stdlib -no-reflect -jvm-target 17 -nowarn -Xskip-metadata-version-check -d "$t/classes"
-classpath "$(ls "$t"/aar-x/*/classes.jar | paste -sd:):$(tr ':' '\n' < "$t/classpath.txt" | grep -v android-all | paste -sd:):$(tr ':' '\n' < "$t/classpath.txt" | grep android-all)"
-Xplugin="$t/kotlinc/kotlin-android-extensions-1.7.22.jar"
-P plugin:org.jetbrains.kotlin.android:package=com.fenredor.sportsmyanmar.live
-P "plugin:org.jetbrains.kotlin.android:variant=main;$base/src/main/res"
-P plugin:org.jetbrains.kotlin.android:experimental=true
"$t/src-build" "$t/generated-sources/r"
ARGS
