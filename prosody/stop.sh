#!/usr/bin/env bash
# Stops the prosody that start.sh started, by its pid.
pidfile=/tmp/im-prosody/prosody.pid
if [ -f "$pidfile" ]; then
  kill "$(cat "$pidfile")" 2>/dev/null || true
  rm -f "$pidfile"
fi
