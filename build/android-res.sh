#!/usr/bin/env bash
# Android resources without the Android Gradle plugin: unpacks the AARs that Maven resolved
# (target/aars.txt), puts their classes on the classpath (target/classes), compiles the app's and
# the AARs' res/ with Debian's aapt into R.java and target/resources.ap_ (which Robolectric loads),
# and writes each library's R class from its R.txt with the final ids.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
classes=$target/classes
gen=$target/generated-sources/r
mkdir -p "$aars" "$classes" "$gen"
framework=/usr/share/android-framework-res/framework-res.apk

res_dirs=(-S "$base/src/main/res" -S "$base/stubs/res")
rm -rf "$target/lib-r" && mkdir -p "$target/lib-r"
cp "$base/stubs/basemvvm-R.txt" "$target/lib-r/com.svkj.basemvvm"
IFS=: read -r -a paths < "$target/aars.txt" || true
for aar in "${paths[@]}"; do
  [[ $aar == *.aar ]] || continue
  dir=$aars/$(basename "$aar" .aar)
  if [[ ! -d $dir ]]; then
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [[ -f $jar ]] && unzip -q -o "$jar" -d "$classes"
    done
    if [[ -d $dir/res ]]; then
      # aapt (v1) does not read these aapt2 forms.
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
        -e 's|<attr format="[^"]*" name="(android:[^"]*)"|<attr name="\1"|g' {} +
      find "$dir/res" -name '*.xml' ! -path '*values*' -exec sed -i -E 's|"@id/|"@+id/|g' {} +
    fi
  fi
  [[ -d $dir/res ]] && res_dirs+=(-S "$dir/res")
  if [[ -s $dir/R.txt ]]; then
    pkg=$(unzip -p "$aar" AndroidManifest.xml | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2)
    cat "$dir/R.txt" >> "$target/lib-r/$pkg"
  fi
done

aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_dirs[@]}" \
  -I "$framework" -J "$gen" --output-text-symbols "$target" -F "$target/resources.ap_"

for rtxt in "$target"/lib-r/*; do
  pkg=$(basename "$rtxt")
  out=$gen/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR == NR { want[$2 " " $3] = 1; next }
    ($2 " " $3) in want {
      if (!($2 in seen)) { seen[$2] = 1; order[++n] = $2 }
      v = $4; for (i = 5; i <= NF; i++) v = v " " $i
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " v ";\n"
    }
    END {
      print "package " pkg ";\npublic final class R {"
      for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
      print "}"
    }' "$rtxt" "$target/R.txt" > "$out"
done
