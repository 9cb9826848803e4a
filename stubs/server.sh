#!/usr/bin/env bash
# Starts or stops the stand-in server (stubs/server) on 127.0.0.1:443 for every host in
# stubs/hosts. "start" builds it, makes its certificate for those names and the trust store that
# the app's JVMs use (stubs/server/target/tls/truststore.p12), then waits until it listens.
# Port 443 needs root.
set -euo pipefail
cd "$(dirname "$0")/server"
TLS=target/tls
PASS=changeit
PID=target/server.pid

start() {
  if [ -f "$PID" ] && kill -0 "$(cat "$PID")" 2>/dev/null; then
    echo "stub server already running (pid $(cat "$PID"))"; return
  fi
  mvn -B -q -o package -DskipTests >/dev/null 2>&1 || mvn -B -q package -DskipTests
  if [ ! -f "$TLS/truststore.p12" ] || [ ../hosts -nt "$TLS/truststore.p12" ]; then
    rm -rf "$TLS"; mkdir -p "$TLS"
    san=$(grep -v '^#' ../hosts | awk 'NF>1 {for (i=2;i<=NF;i++) printf "dns:%s,", $i}' | sed 's/,$//')
    keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stub server" \
      -ext "SAN=$san" -keystore "$TLS/server.p12" -storetype PKCS12 -storepass "$PASS" -keypass "$PASS" >/dev/null 2>&1
    keytool -exportcert -alias stub -keystore "$TLS/server.p12" -storepass "$PASS" -file "$TLS/stub.cer" >/dev/null 2>&1
    keytool -importcert -noprompt -alias stub -file "$TLS/stub.cer" -keystore "$TLS/truststore.p12" \
      -storetype PKCS12 -storepass "$PASS" >/dev/null 2>&1
  fi
  nohup java -Djava.awt.headless=true -cp "target/classes:target/lib/*" stubs.Main content "$TLS/server.p12" "$PASS" 443 \
    > target/server.log 2>&1 &
  echo $! > "$PID"
  for _ in $(seq 1 60); do
    if grep -q "listening" target/server.log 2>/dev/null; then
      echo "stub server listening on 127.0.0.1:443 (pid $(cat "$PID"))"; return
    fi
    if ! kill -0 "$(cat "$PID")" 2>/dev/null; then break; fi
    sleep 0.5
  done
  cat target/server.log >&2
  echo "stub server did not start" >&2
  exit 1
}

stop() {
  if [ -f "$PID" ]; then
    kill "$(cat "$PID")" 2>/dev/null || true
    rm -f "$PID"
    echo "stub server stopped"
  fi
}

case "${1:-}" in
  start) start ;;
  stop) stop ;;
  *) echo "usage: $0 start|stop" >&2; exit 2 ;;
esac
