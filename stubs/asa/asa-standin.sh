#!/bin/sh
# Stand-in for the site-administration program that AsaLauncher runs from the DSA_PATH setting
# (a system property or environment variable, e.g. DSA_PATH=stubs/asa/asa-standin.sh): prints the
# arguments it was given, one a line, and keeps them in ${TMPDIR:-/tmp}/asa-standin.args.
for a in "$@"; do echo "$a"; done | tee "${TMPDIR:-/tmp}/asa-standin.args"
