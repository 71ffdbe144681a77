#!/usr/bin/env python3
"""Writes the resources the code uses and no one wrote by hand: run from the project root after code changes,
    python3 build/genres.py
It reads every R.type.name and every numeric id 0x7fTTnnnn in src/main/java and stubs/, and writes values/gen_*.xml,
values/public.xml (the numeric ids keep their values; a numeric id bound by the same field as a named one in a
_ViewBinding gets that name), a plain layout for each layout with the views its classes look up (their types from
casts and bindings; texts from build/labels.tsv), and a one-colour PNG for each missing drawable. Files it wrote are
listed in build/generated.txt; any other file is hand-written and left alone."""
import os, re, sys, zlib, struct, hashlib, collections
ROOT = os.getcwd()
SRC = [ROOT + '/src/main/java', ROOT + '/stubs']
RES = ROOT + '/src/main/res'
TYPES = {0x01: 'anim', 0x06: 'color', 0x07: 'dimen', 0x08: 'drawable', 0x09: 'id', 0x0c: 'layout',
         0x0d: 'mipmap', 0x10: 'string', 0x11: 'style', 0x02: 'animator', 0x03: 'array', 0x0e: 'raw'}
files = {}
for s in SRC:
    for d, _, fs in os.walk(s):
        for f in fs:
            if f.endswith('.java') and not re.search(r'\.\d\.java$', f):
                files[os.path.join(d, f)] = open(os.path.join(d, f), encoding='utf-8').read()

def rvals(path):
    return dict(re.findall(r'int (\w+)\s*=\s*(0x[0-9a-fA-F]+);', open(path).read()))
base_dimen = rvals(ROOT + '/src/main/java/com/talnodex/base/R.java')
base_draw = rvals(ROOT + '/src/main/java/com/talnodex/base/R$drawable.java')
inv_dimen = {int(v, 16): k for k, v in base_dimen.items()}
inv_draw = {int(v, 16): k for k, v in base_draw.items()}

NAMED = re.compile(r'(?<![\w.])(?:(?:[a-z]\w*\.)+)?R2?\.(id|layout|string|color|drawable|dimen|anim|array|style|styleable|mipmap)\.(\w+)')
ANDROID_R = re.compile(r'android\.R\.')
NUM = re.compile(r'(?<![\w.])(21[0-9]{8})(?![\w.])')

named = collections.defaultdict(set)   # type -> names
numeric = {}                            # value -> (type, name)
def snake(n):
    return re.sub(r'(?<!^)(?=[A-Z])', '_', n).lower()

# numeric ids that the class binds under the same field its _ViewBinding binds by name are that name
pair_name = {}
for path, text in files.items():
    if not path.endswith('_ViewBinding.java'):
        continue
    cp = path.replace('_ViewBinding.java', '.java')
    if cp not in files:
        continue
    cls_f = {}
    for m in re.finditer(r'@BindView\(\s*(\d{10}|R2?\.id\.\w+)\s*\)\s*(?:public |private |protected )?[\w.<>]+\s+(\w+)', files[cp]):
        cls_f[m.group(2)] = m.group(1)
    for m in re.finditer(r'\(\s*source\s*,\s*(\d{10}|R2?\.id\.\w+)\s*,\s*"field \'(\w+)\'', text):
        a, b = cls_f.get(m.group(2)), m.group(1)
        if a is None: continue
        for num, nm in ((a, b), (b, a)):
            if num.isdigit() and not nm.isdigit():
                n = nm.split('.')[-1]
                if int(num) in pair_name and pair_name[int(num)] != n:
                    print('conflict', num, pair_name[int(num)], n)
                elif n in pair_name.values() and pair_name.get(int(num)) != n:
                    print('name twice', n, num)
                else:
                    pair_name[int(num)] = n

layout_name = {}
def class_layout_name(cls):
    for suf, pre in (('Activity', 'activity'), ('DialogFragment', 'dialog'), ('Fragment', 'fragment'), ('Dialog', 'dialog'), ('Adapter', 'item')):
        if cls.endswith(suf) and cls != suf:
            return pre + '_' + snake(cls[:-len(suf)])
    return 'view_' + snake(cls)
for path, text in files.items():
    cls = os.path.basename(path)[:-5]
    for m in re.finditer(r'int\s+(getLayoutId|getAdLayoutId)\s*\(\s*\)\s*\{\s*return\s+(21[0-9]{8})\s*;', text):
        v = int(m.group(2))
        if v not in layout_name:
            layout_name[v] = class_layout_name(cls) + ('_ad' if m.group(1) == 'getAdLayoutId' else '')

def num_name(val, cls):
    t = TYPES.get((val >> 16) & 0xff)
    if t is None:
        return None, None
    if t == 'id' and val in pair_name:
        return t, pair_name[val]
    if t == 'mipmap':
        return t, 'ic_launcher'
    if t == 'layout' and val in layout_name:
        return t, layout_name[val]
    if t == 'drawable' and val in inv_draw:
        return t, inv_draw[val]
    if t == 'dimen' and val in inv_dimen:
        return t, inv_dimen[val]
    return t, '%s_%04x' % (t, val & 0xffff)

for path, text in files.items():
    for line in text.split('\n'):
        if ANDROID_R.search(line):
            line = re.sub(r'android\.R\.\w+\.\w+', '', line)
        for t, n in NAMED.findall(line):
            named[t].add(n)
        for v in NUM.findall(line):
            v = int(v)
            if 0x7f000000 <= v <= 0x7f1fffff:
                t, n = num_name(v, path)
                if t:
                    numeric[v] = (t, n)
# ids/layouts per class file
def ref_key(tok):
    m = re.match(r'(?:(?:[a-z]\w*\.)+)?R2?\.(\w+)\.(\w+)$', tok)
    if m:
        return (m.group(1), m.group(2))
    v = int(tok)
    return numeric.get(v)
REF = r'((?:(?:[a-z]\w*\.)+)?R2?\.\w+\.\w+|21[0-9]{8})'

def imports(text):
    d = {}
    for fq in re.findall(r'^import ([\w.]+);', text, re.M):
        d[fq.split('.')[-1]] = fq
    return d

def pkg(text):
    m = re.search(r'^package ([\w.]+);', text, re.M)
    return m.group(1) if m else ''

all_classes = {}
for path in files:
    rel = path.split('/java/')[-1] if '/java/' in path else path.split('/stubs/')[-1]
    all_classes.setdefault(os.path.basename(path)[:-5], []).append(rel[:-5].replace('/', '.'))

FRAMEWORK_WIDGETS = {'TextView', 'ImageView', 'Button', 'EditText', 'CheckBox', 'FrameLayout', 'LinearLayout', 'RelativeLayout',
    'SeekBar', 'ProgressBar', 'ScrollView', 'HorizontalScrollView', 'ListView', 'GridView', 'WebView', 'Switch', 'RadioButton',
    'RadioGroup', 'ImageButton', 'ViewFlipper', 'TextureView', 'SurfaceView', 'VideoView', 'Space', 'ViewStub', 'CompoundButton',
    'ToggleButton', 'RatingBar', 'TableLayout', 'GridLayout', 'CheckedTextView'}

def resolve_type(typ, text, path):
    if typ in ('View', None):
        return None
    if typ == 'ViewGroup':
        return 'FrameLayout'
    imp = imports(text)
    if typ in imp:
        fq = imp[typ]
        if fq.startswith('android.widget.') or fq.startswith('android.webkit.') or fq.startswith('android.view.'):
            return typ
        return fq
    if typ in FRAMEWORK_WIDGETS:
        return typ
    cands = all_classes.get(typ)
    if cands:
        p = pkg(text)
        for c in cands:
            if c.rsplit('.', 1)[0] == p:
                return c
        return cands[0]
    return typ

layout_ids = collections.defaultdict(dict)   # layout -> {id: type}
layout_users = collections.defaultdict(set)
def add_id(layout, idn, typ):
    cur = layout_ids[layout].get(idn)
    if cur is None or (typ and cur in (None, 'View')):
        layout_ids[layout][idn] = typ

def id_types(text, path):
    """id name -> view type used in this text"""
    res = {}
    for m in re.finditer(r'\(\s*([\w.]+)\s*\)\s*(?:\w+\.)*findViewById\(\s*' + REF, text):
        k = ref_key(m.group(2))
        if k and k[0] == 'id': res[k[1]] = m.group(1).split('.')[-1] if '.' not in m.group(1) or m.group(1)[0].isupper() else m.group(1)
    for m in re.finditer(r'(?:findRequiredViewAsType|castView|findOptionalViewAsType)\(\s*\w+\s*,\s*' + REF + r'\s*,\s*"[^"]*"\s*,\s*([\w.]+)\.class', text):
        k = ref_key(m.group(1))
        if k and k[0] == 'id': res[k[1]] = m.group(2)
    for m in re.finditer(r'@BindView\(\s*' + REF + r'\s*\)\s*(?:public |private |protected )?([\w.<>]+)\s+\w+', text):
        k = ref_key(m.group(1))
        if k and k[0] == 'id': res[k[1]] = m.group(2)
    # field = (Type) ...findViewById / field declared type
    for m in re.finditer(r'(\w+)\s*=\s*(?:\w+\.)*findViewById\(\s*' + REF, text):
        k = ref_key(m.group(2))
        if k and k[0] == 'id' and k[1] not in res:
            d = re.search(r'(?:^|[;{}\s])([A-Z][\w.<>]*)\s+' + m.group(1) + r'\s*[;=]', text)
            if d: res[k[1]] = d.group(1)
    return res

# primary layout of a class: getLayoutId return, setContentView, or the only layout referenced
for path, text in files.items():
    refs = [ref_key(t) for t in re.findall(REF, text)]
    refs = [r for r in refs if r]
    lays = [r[1] for r in refs if r[0] == 'layout']
    ids = [r[1] for r in refs if r[0] == 'id']
    name = os.path.basename(path)[:-5]
    vb = None
    if name.endswith('_ViewBinding'):
        continue
    vbp = path[:-5] + '_ViewBinding.java'
    vtext = files.get(vbp, '')
    if vtext:
        vrefs = [ref_key(t) for t in re.findall(REF, vtext)]
        ids += [r[1] for r in vrefs if r and r[0] == 'id']
    if not lays and not ids:
        continue
    types = id_types(text, path)
    types.update(id_types(vtext, vbp))
    primary = None
    m = re.search(r'int\s+getLayoutId\s*\(\s*\)\s*\{\s*return\s+' + REF, text)
    if m: primary = ref_key(m.group(1))[1]
    if not primary:
        m = re.search(r'setContentView\(\s*' + REF, text)
        if m: primary = ref_key(m.group(1))[1]
    uniq = list(dict.fromkeys(lays))
    if not primary and uniq:
        primary = uniq[0]
    # inflated secondary layouts with variable-scoped ids
    scoped = collections.defaultdict(set)
    for m in re.finditer(r'(\w+)\s*=\s*[^;]*?inflate\(\s*' + REF, text):
        k = ref_key(m.group(2))
        if k and k[0] == 'layout' and k[1] != primary:
            var = m.group(1)
            for mm in re.finditer(r'\b' + var + r'\s*\.\s*findViewById\(\s*' + REF, text):
                kk = ref_key(mm.group(1))
                if kk and kk[0] == 'id': scoped[k[1]].add(kk[1])
    scoped_ids = set().union(*scoped.values()) if scoped else set()
    for l in uniq:
        layout_users[l].add(path)
    if primary:
        for i in ids:
            if i not in scoped_ids or len(uniq) == 1:
                add_id(primary, i, resolve_type(types.get(i), text if i in id_types(text, path) else (vtext or text), path))
    for l, s in scoped.items():
        for i in sorted(s):
            add_id(l, i, resolve_type(types.get(i), text, path))
    for l in uniq:
        layout_ids.setdefault(l, {})

for t, n in numeric.values():
    named[t].add(n)

# ---------- write ----------
os.makedirs(RES + '/values', exist_ok=True)
os.makedirs(RES + '/layout', exist_ok=True)
os.makedirs(RES + '/drawable', exist_ok=True)
os.makedirs(RES + '/anim', exist_ok=True)
os.makedirs(RES + '/mipmap', exist_ok=True)

def color_of(name):
    h = hashlib.md5(name.encode()).digest()
    r, g, b = h[0], h[1], h[2]
    on = re.search(r'(_on|select|activ|checked|pressed|play$)', name)
    off = re.search(r'(_off|normal|unselect|disable|pause)', name)
    if on: r, g, b = 0xE5, 0x39 + (h[1] % 40), 0x35     # warm red/orange: active state
    elif off: r, g, b = 0x9E, 0x9E, 0x9E                 # grey: inactive state
    else:
        r, g, b = 0x30 + r % 0x90, 0x30 + g % 0x90, 0x30 + b % 0x90
    return r, g, b

def png(path, rgb, w=24, h=24):
    raw = b''.join(b'\x00' + bytes(rgb) * w for _ in range(h))
    def chunk(t, d): return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0)) + \
        chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b'')
    open(path, 'wb').write(data)

# names that already exist in the AAR res or in files the helpers wrote are left alone
def existing_res():
    have = collections.defaultdict(set)
    import glob
    for d in glob.glob(ROOT + '/target/aar-x/*/res'):
        for sub in os.listdir(d):
            t = sub.split('-')[0]
            for f in os.listdir(os.path.join(d, sub)):
                if t != 'values': have[t].add(f.split('.')[0])
                else:
                    txt = open(os.path.join(d, sub, f)).read()
                    for tag, n in re.findall(r'<(string|color|dimen|style|string-array|array|integer-array|declare-styleable)\s[^>]*name="([\w.]+)"', txt):
                        have[{'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable'}.get(tag, tag)].add(n.replace('.', '_'))
                    for n, tt in re.findall(r'<item\s+name="(\w+)"\s+type="(\w+)"', txt):
                        have[tt].add(n)
                    for tt, n in re.findall(r'<item\s+type="(\w+)"\s+name="(\w+)"', txt):
                        have[tt].add(n)
    return have
have = existing_res()
GEN = os.path.join(ROOT, 'build/generated.txt')
prev = set(open(GEN).read().split()) if os.path.exists(GEN) else set()
gen_paths = set()
def may_write(p):
    rel = os.path.relpath(p, ROOT)
    if os.path.exists(p) and rel not in prev:
        return False
    gen_paths.add(rel)
    return True
handwritten = set()
generated = []

LABELS = {}
if os.path.exists(os.path.join(ROOT, 'build/labels.tsv')):
    for l in open(os.path.join(ROOT, 'build/labels.tsv'), encoding='utf-8'):
        if '\t' in l:
            k, v = l.rstrip('\n').split('\t', 1); LABELS[k] = v

def label(idn):
    if idn in LABELS: return LABELS[idn]
    n = re.sub(r'^(tv|btn|bt|iv|img|ll|fl|rl|cl|rv|lv|vp|sb|et|cb|tab|view|layout)_', '', idn)
    return n.replace('_', ' ')

BIG = ('ViewPager', 'RecyclerView', 'WebView', 'ListView', 'GridView', 'ScrollView', 'NestedScrollView', 'SmartRefreshLayout')
TEXTY = ('TextView', 'Button', 'EditText', 'CheckBox', 'RadioButton', 'Switch', 'CheckedTextView', 'FontTextView', 'WordAlignTextView')
def view_xml(idn, typ):
    if typ in (None, 'View'):
        typ = 'TextView' if re.match(r'(tv|btn|bt)_|.*(text|title|btn|button|close|back|cancel|ok|confirm|agree|exit|retry|save|share|more|skip|tab\d?)$', idn) else 'View'
    short = typ.split('.')[-1]
    if typ in ('ViewGroup',): typ = 'FrameLayout'
    h = 'wrap_content'
    extra = ''
    if short in BIG or short.endswith('ViewPager') or short.endswith('Forbid') or short.endswith('RecyclerView'):
        h = '0dp'; extra = ' android:layout_weight="1"'
    if short in ('View',):
        h = '24dp'
    if short.endswith('ImageView') or short in ('ImageButton',) or short.endswith('SketchImageView'):
        h = '48dp'
    if any(short.endswith(t) for t in TEXTY) or short == 'TextView':
        extra += ' android:text="%s" android:textSize="16sp" android:textColor="#212121" android:padding="4dp"' % label(idn).replace('&', '&amp;').replace('"', '&quot;').replace('<', '&lt;')
    if short in ('FrameLayout', 'LinearLayout', 'RelativeLayout') or short.endswith('Layout') and short not in ('SmartRefreshLayout',):
        if h == 'wrap_content': extra += ' android:minHeight="8dp"'
    if short == 'LinearLayout':
        extra += ' android:orientation="vertical"'
    return '    <%s android:id="@+id/%s" android:layout_width="match_parent" android:layout_height="%s"%s />\n' % (typ, idn, h, extra)

for l, ids in sorted(layout_ids.items()):
    if l in handwritten and os.path.exists(RES + '/layout/%s.xml' % l):
        continue
    if l in have['layout']:
        continue
    body = ''.join(view_xml(i, t) for i, t in ids.items())
    xml = ('<?xml version="1.0" encoding="utf-8"?>\n<LinearLayout xmlns:android="http://schemas.android.com/apk/res/android"\n'
           '    android:layout_width="match_parent" android:layout_height="match_parent" android:orientation="vertical"\n'
           '    android:background="#FFFFFF">\n' + body + '</LinearLayout>\n')
    if may_write(RES + '/layout/%s.xml' % l):
        open(RES + '/layout/%s.xml' % l, 'w').write(xml)
    generated.append(l)

def vfile(name, items):
    open(RES + '/values/' + name, 'w', encoding='utf-8').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ''.join(items) + '</resources>\n')

STRINGS = {}
if os.path.exists(os.path.join(ROOT, 'build/strings.tsv')):
    for l in open(os.path.join(ROOT, 'build/strings.tsv'), encoding='utf-8'):
        if '\t' in l:
            k, v = l.rstrip('\n').split('\t', 1); STRINGS[k] = v
hand_strings, hand_arrays = set(), set()
for f in os.listdir(RES + '/values'):
    if f not in ('gen_strings.xml', 'gen_arrays.xml'):
        hand_strings |= set(re.findall(r'<string name="(\w+)"', open(RES + '/values/' + f, encoding='utf-8').read()))
        hand_arrays |= set(re.findall(r'<string-array name="(\w+)"', open(RES + '/values/' + f, encoding='utf-8').read()))
    if f != 'gen_styles.xml':
        have['style'] |= set(re.findall(r'<style name="(\w+)"', open(RES + '/values/' + f, encoding='utf-8').read()))
vfile('gen_ids.xml', ['    <item type="id" name="%s" />\n' % n for n in sorted(named['id'])])
vfile('gen_strings.xml', ['    <string name="%s">%s</string>\n' % (n, STRINGS.get(n, n.replace('_', ' '))) for n in sorted(named['string']) if n not in have['string'] and n not in hand_strings])
vfile('gen_colors.xml', ['    <color name="%s">#%02X%02X%02X</color>\n' % ((n,) + color_of(n)) for n in sorted(named['color']) if n not in have['color']])
vfile('gen_dimens.xml', ['    <dimen name="%s">16dp</dimen>\n' % n for n in sorted(named['dimen']) if n not in have['dimen']])
vfile('gen_arrays.xml', ['    <string-array name="%s"><item>%s</item></string-array>\n' % (n, n) for n in sorted(named['array']) if n not in have['array'] and n not in hand_arrays])
vfile('gen_styles.xml', ['    <style name="%s" />\n' % n for n in sorted(named['style']) if n not in have['style'] and n != 'AppTheme'])
for n in sorted(named['drawable']):
    if n not in have['drawable'] and may_write(RES + '/drawable/%s.png' % n):
        png(RES + '/drawable/%s.png' % n, color_of(n))
for n in sorted(named['mipmap']):
    if may_write(RES + '/mipmap/%s.png' % n): png(RES + '/mipmap/%s.png' % n, (0x43, 0xA0, 0x47), 48, 48)
for n in sorted(named['anim']):
    if n not in have['anim'] and may_write(RES + '/anim/%s.xml' % n):
        open(RES + '/anim/%s.xml' % n, 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<rotate xmlns:android="http://schemas.android.com/apk/res/android" android:fromDegrees="0" android:toDegrees="360" android:pivotX="50%" android:pivotY="50%" android:duration="3000" android:repeatCount="-1" />\n')
# public.xml: numeric ids in the code, and the first commit's R values where the resource exists
pub = []
for v, (t, n) in sorted(numeric.items()):
    if t == 'anim': continue
    pub.append('    <public type="%s" name="%s" id="0x%08x" />\n' % (t, n, v))
pinned = {(t, n) for v, (t, n) in numeric.items()}
for n, v in sorted(base_dimen.items(), key=lambda x: x[1]):
    if n in have['dimen'] and ('dimen', n) not in pinned:
        pub.append('    <public type="dimen" name="%s" id="%s" />\n' % (n, v))
for n, v in sorted(base_draw.items(), key=lambda x: x[1]):
    if (n in have['drawable'] or n in named['drawable']) and ('drawable', n) not in pinned:
        pub.append('    <public type="drawable" name="%s" id="%s" />\n' % (n, v))
if os.path.exists(os.path.join(ROOT, 'build/public_extra.xml')):
    pub.append(open(os.path.join(ROOT, 'build/public_extra.xml')).read())
vfile('public.xml', pub)
open(GEN, 'w').write('\n'.join(sorted(gen_paths)) + '\n')
print('layouts', len(layout_ids), 'generated', len(generated), 'ids', len(named['id']), 'numeric', len(numeric), 'strings', len(named['string']), 'drawables', len(named['drawable']))
