#!/usr/bin/env bash
# Lays out the source folders that are in the build (named in pom.xml's build.folders) as one source
# root, target/src/main, of links that keep each file's package path, so kotlinc and javac see only
# those folders. A named folder brings its own .kt/.java files, not its subfolders.
# usage: source-tree.sh <project.build.directory> <folder> ...
set -euo pipefail
T=$1; shift
BASE=$(cd "$(dirname "$0")/.." && pwd)
OUT=$T/src/main
rm -rf "$OUT" && mkdir -p "$OUT"
for folder in "$@"; do
  src=$BASE/src/main/java/$folder
  [ -d "$src" ] || { echo "source-tree: no folder src/main/java/$folder" >&2; exit 1; }
  mkdir -p "$OUT/$folder"
  for f in "$src"/*.kt "$src"/*.java; do
    [ -e "$f" ] || continue
    case $(basename "$f") in *'$'*) continue ;; esac   # R$color.java, R$drawable.java: see README
    ln -s "$f" "$OUT/$folder/"
  done
done
echo "source-tree: $# folders, $(find "$OUT" -type l | wc -l) files"
