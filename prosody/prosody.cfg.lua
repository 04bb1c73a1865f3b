-- Prosody for runs and tests: loopback only, no TLS, plain password login (Smack 3.2.1 speaks
-- SASL PLAIN only; with no certificate here, no TLS module either).
run_as_root = true
interfaces = { "127.0.0.1" }
data_path = "/tmp/im-prosody"
log = { info = "/tmp/im-prosody/prosody.log" }
certificates = "/tmp/im-prosody"

modules_enabled = { "roster", "saslauth", "disco", "ping", "blocklist", "posix" }
modules_disabled = { "s2s" }

c2s_require_encryption = false
allow_unencrypted_plain_auth = true

VirtualHost "localhost"

Component "conference.localhost" "muc"
