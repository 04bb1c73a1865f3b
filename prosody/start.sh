#!/usr/bin/env bash
# Starts prosody on 127.0.0.1:5222 in the background (data, log and pid in /tmp/im-prosody),
# unless the one it started before still runs (a new one starts with empty data), and registers the test users alice/alicepass and
# bob/bobpass on localhost. Stop it with prosody/stop.sh.
set -euo pipefail
cfg="$(cd "$(dirname "$0")" && pwd)/prosody.cfg.lua"
dir=/tmp/im-prosody
listening() { (exec 3<>/dev/tcp/127.0.0.1/5222) 2>/dev/null; }
mkdir -p "$dir"
if ! { [ -f "$dir/prosody.pid" ] && kill -0 "$(cat "$dir/prosody.pid")" 2>/dev/null; }; then
  # a new server starts from empty data: no rosters, names or blocks left from earlier runs
  find "$dir" -mindepth 1 -maxdepth 1 -type d -exec rm -rf {} +
  prosody --config "$cfg" -F > "$dir/console.log" 2>&1 &
  echo $! > "$dir/prosody.pid"
  for _ in $(seq 100); do listening && break; sleep 0.1; done
  listening || { cat "$dir/console.log" "$dir/prosody.log" >&2; exit 1; }
fi
prosodyctl --config "$cfg" register alice localhost alicepass
prosodyctl --config "$cfg" register bob localhost bobpass
