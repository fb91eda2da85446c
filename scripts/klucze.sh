#!/bin/bash
# Makes for this machine the keys the service calls need under katalog.plikow (the WS-Security
# keystore the Empatia calls are signed with, the ministry's public key reports are encrypted with).
# They are no licence.
set -e
cd "$(dirname "$0")/.."
KATALOG=$(sed -n 's/^katalog.plikow=//p' 002_alimenty/src/main/resources/alimenty.properties)
mkdir -p "$KATALOG"
