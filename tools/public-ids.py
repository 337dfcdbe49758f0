#!/usr/bin/env python3
"""Writes a res/values/public.xml (into the folder given) that fixes, for aapt, the numeric id of
every resource that src/main/res defines and that one of the given R classes (the R.java files
under src/main/java) names, so the built resources keep the ids those classes hold.
usage: python3 tools/public-ids.py OUT_RES_DIR"""
import glob, os, re, sys
import xml.etree.ElementTree as ET

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
res = os.path.join(base, 'src', 'main', 'res')
ids = {}
for r in glob.glob(os.path.join(base, 'src', 'main', 'java', '**', 'R.java'), recursive=True):
    kind = None
    for line in open(r, encoding='utf-8'):
        m = re.search(r'class (\w+)\s*\{', line)
        if m and m.group(1) != 'R':
            kind = m.group(1)
        m = re.search(r'int (\w+)\s*=\s*(\d+)\s*;', line)
        if m and kind:
            ids[(kind, m.group(1))] = int(m.group(2))

defined, layout_ids = set(), set()
for d in os.listdir(res) if os.path.isdir(res) else []:
    kind = d.split('-')[0]
    for f in os.listdir(os.path.join(res, d)):
        p = os.path.join(res, d, f)
        if kind == 'values':
            for e in ET.parse(p).getroot():
                t = e.get('type') or {'string-array': 'array', 'integer-array': 'array',
                                      'declare-styleable': 'styleable'}.get(e.tag, e.tag)
                if e.get('name'):
                    defined.add((t, e.get('name').replace('.', '_')))
        else:
            defined.add((kind, f.split('.')[0]))
            if f.endswith('.xml'):
                layout_ids.update(re.findall(r'@\+id/(\w+)', open(p, encoding='utf-8').read()))
layout_ids -= {n for k, n in defined if k == 'id'}
defined.update(('id', n) for n in layout_ids)

out = os.path.join(sys.argv[1], 'values')
os.makedirs(out, exist_ok=True)
with open(os.path.join(out, 'public.xml'), 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    # aapt reads public.xml before the layouts that make these ids with @+id
    for name in sorted(layout_ids):
        f.write(f'    <item type="id" name="{name}"/>\n')
    for (kind, name), rid in sorted(ids.items(), key=lambda x: x[1]):
        if (kind, name) in defined:
            xml_name = name if kind != 'style' else name.replace('_', '.')
            f.write(f'    <public type="{kind}" name="{xml_name}" id="0x{rid:08x}"/>\n')
    f.write('</resources>\n')
