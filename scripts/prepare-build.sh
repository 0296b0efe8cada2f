#!/usr/bin/env bash
# Build step run by Maven at generate-sources (exec-maven-plugin): unpacks the AARs, links the
# resources with Debian's aapt (R classes and target/app-res.ap_) and lays out the sources to compile.
set -euo pipefail
cd "$(dirname "$0")/.."
exec python3 scripts/prepare_build.py "$@"
