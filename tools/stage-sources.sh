#!/usr/bin/env bash
# Copies src/main/java to the build's source folder, less the first-commit files named in
# left-out.txt (one path a line, relative to the project's root; '#' starts a comment).
set -euo pipefail
BASE=$1; OUT=$2
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r "$BASE/src/main/java/." "$OUT/"
[ -f "$BASE/left-out.txt" ] || exit 0
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$BASE/left-out.txt" | while read -r path; do
  if [ -n "$path" ]; then rm -f "$OUT/${path#src/main/java/}"; fi
done
exit 0
