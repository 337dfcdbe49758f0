#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (cwd = project dir): links the files of src/main/java
# that the globs in BUILD_SOURCES name, less those in BUILD_SOURCES_EXCLUDED (both set from pom.xml),
# into target/selected-sources, the source root that kotlinc and javac compile.
set -euo pipefail
shopt -s globstar nullglob
src=$PWD/src/main/java
out=$PWD/target/selected-sources
rm -rf "$out"; mkdir -p "$out"
read -d "" -ra includes <<< "$BUILD_SOURCES" || true
read -d "" -ra excludes <<< "${BUILD_SOURCES_EXCLUDED:-}" || true
n=0
for pat in "${includes[@]}"; do
  for f in "$src"/$pat; do
    [ -f "$f" ] || continue
    rel=${f#"$src"/}
    skip=
    for ex in "${excludes[@]}"; do
      # shellcheck disable=SC2053
      if [[ $rel == $ex ]]; then skip=1; break; fi
    done
    [ -n "$skip" ] && continue
    mkdir -p "$out/$(dirname "$rel")"
    ln -sf "$f" "$out/$rel"; n=$((n+1))
  done
done
echo "select-sources: $n files from src/main/java"
