#!/usr/bin/env bash
# The app's start (README): builds, then boots PlatformApplication and MainActivity under Robolectric
# (src/test/java/.../AppStart.java) and sends it the action lines of FILE, or of standard input.
# usage: [TIMEOUT_MS=ms to wait for each callback, 30000] tools/start.sh [FILE]
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test \
  -Dmdep.outputFile=target/start-classpath.txt </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Dactions="${1:-}" -Dtimeout="${TIMEOUT_MS:-30000}" \
  -cp "target/test-classes:target/classes:$(cat target/start-classpath.txt)" es.talrolin.pos.platform.AppStart
