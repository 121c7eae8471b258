#!/bin/bash
# Compiles the app's and the AARs' resources with Debian's aapt (v1) against API 29's framework-res.apk.
# The app's res, manifest and assets are under ../src/main. Run by exec-maven-plugin (generate-sources) in app/, with the AARs' paths (':'-separated, from
# dependency:build-classpath) in $1. Writes R.java for com.meldelia and every library package
# (target/generated-sources/r) and the resource apk target/resources.ap_ (resources.arsc, binary manifest,
# assets) that Robolectric reads.
set -euo pipefail
# unpack ZIP DIR [NAMES...]: unzip if installed (fast), else the JDK's jar (one JVM per call)
unpack() { local z=$1 d=$2; shift 2; mkdir -p "$d"
  if command -v unzip >/dev/null; then unzip -qo "$z" "$@" -d "$d" || [ $? = 11 ]  # 11: a name not in this zip
  else (cd "$d" && jar xf "$z" "${@%/\*}"); fi; }
T=$PWD/target; AAR=$T/aar
rm -rf $AAR $T/assets; mkdir -p $T/assets
IFS=: read -ra aars <<< "$1"
for f in "${aars[@]}"; do unpack $f $AAR/$(basename $f .aar) 'res/*' 'assets/*' AndroidManifest.xml R.txt; done
# aapt v1 cannot read aapt2-only syntax or names newer than API 29 in some AARs' res: filter them
find $AAR -path '*/res/*' -type d -regextype posix-extended -regex '.*-v3[0-9]' -prune -exec rm -rf {} +
find $AAR -path '*/res/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="android:lStar"\s*/>#<attr format="float" name="android_lStar"/>#g' \
  -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +

# aapt v1 has no 'navigation' resource type: compile the app's nav graphs as xml resources (R.xml.*)
rm -rf $T/res; cp -r ../src/main/res $T/res
if [ -d $T/res/navigation ]; then
  mkdir -p $T/res/xml; mv $T/res/navigation/* $T/res/xml/; rmdir $T/res/navigation
  grep -rl '@navigation/' $T/res | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
# aapt v1 wants @+id/ where an id is first met (aapt2 accepts forward @id/ references)
find $T/res $AAR/*/res -regextype posix-extended -regex '.*/(layout|xml)[^/]*/[^/]+\.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +

res=(-S $T/res); pkgs=()
[ -d ../src/main/assets ] && cp -r ../src/main/assets/. $T/assets/
for d in $AAR/*; do
  [ -d $d/assets ] && cp -rn $d/assets/. $T/assets/
  [ -d $d/res ] && res+=(-S $d/res)
  if [ -d $d/res ] || [ -s $d/R.txt ]; then pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)); fi
done
R=$T/generated-sources/r; rm -rf $R; mkdir -p $R
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml --custom-package com.meldelia "${res[@]}" -A $T/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $R -F $T/resources.ap_
# Each library's code reads its own <package>.R: give every library package an R whose nested classes extend
# com.meldelia.R's (the JVM finds static fields in superclasses), instead of 60 copies of a 2.5 MB R.java
sed -i 's/public static final class/public static class/' $R/com/meldelia/R.java
kinds=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' $R/com/meldelia/R.java)
# the app's package at run time (BuildConfig.APPLICATION_ID), whose R the binding classes also read
pkgs+=(com.TheBathAuthority.thebathauthority)
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ $p = com.meldelia ] && continue; mkdir -p $R/${p//.//}
  { echo "package $p; public final class R {"; for k in $kinds; do echo "  public static final class $k extends com.meldelia.R.$k {}"; done; echo "}"; } > $R/${p//.//}/R.java
done
