#!/usr/bin/env bash
# Rewrites README.md's "Not yet in the build" list from target/not-in-build.txt (made by every build),
# each file with the reason it waits.
set -eu
cd "$(dirname "$0")/.."
python3 - <<'PY'
import re
vjm = {l.split(None, 1)[1].strip() for l in open('build/sources.txt') if re.match(r'#[A-Z]+ ', l)}
issues = [('module/(main/mine|account|settings|feedback)|/login/|basic_lib/view', 6),
          ('module/(main|common)|banner/|backsdk/(ViewJumpManager|WebViewJsManager)|EventSubscriberIndex|viewpager2', 4),
          ('module/(leaderboard|category|heavy_recommend|guess|search)', 5),
          ('game_detail|download|BackToSdkManager', 7),
          ('module/(gift|voucher|recharge_welfare|gp_pay|bill|pay)', 8),
          ('module/(exchange|my_income)', 9),
          ('module/(favorite|message|my_strategy|my_game|reservation|game_board|task)', 10)]
out = []
for f in open('target/not-in-build.txt').read().split():
    if f.endswith('backsdk/ViewJumpManager.java'):
        why = 'the route hub: imports screens of issues 5 to 10 that are not in the build yet'
    elif f in vjm:
        why = 'compiles with ViewJumpManager (the route hub), which waits on the screens it opens'
    else:
        n = next((i for p, i in issues if re.search(p, f)), 11)
        why = 'waits on missing classes, messages or resources of issue %d' % n
    out.append('- %s: %s' % (f, why))
text = open('README.md').read()
i = text.index('## Not yet in the build')
j = text.find('\n## ', i + 5)
body = ('## Not yet in the build\n\nFirst-commit files under src/main/java that build/sources.txt does not bring in yet '
        '(a `#VJM` line there marks one that compiles once ViewJumpManager does), each with what it waits on:\n\n'
        + '\n'.join(out) + '\n')
open('README.md', 'w').write(text[:i] + body + (text[j:] if j >= 0 else ''))
PY
