#!/usr/bin/env bash
# Rewrites README.md's "Not yet in the build" list from target/not-in-build.txt (made by every build).
set -eu
cd "$(dirname "$0")/.."
awk 'BEGIN{skip=0} /^## Not yet in the build/{print; print ""; print "First-commit files under src/main/java that build/sources.txt does not bring in yet; each waits on the gaps of its own issue (missing classes, resources and protocol messages it uses):"; print ""; while ((getline l < "target/not-in-build.txt") > 0) print "- " l; skip=1; next} /^## /{if(skip){print ""}; skip=0} !skip{print}' README.md > README.md.new
mv README.md.new README.md
