#!/usr/bin/env python3
"""Points the pre-AndroidX support-library references of unpacked library classes at their AndroidX
classes, as Android's build does for such libraries (jetifier): swipelayout 1.2.0 and the
SmartRefreshLayout kernel still name android.support.* classes, which no longer exist beside AndroidX.
Rewrites the UTF-8 entries of each class file's constant pool in place.
usage: jetify.py <folder of .class files>
"""
import os, struct, sys

MAP = [  # longest prefix first
    (b'android/support/design/widget/AppBarLayout', b'com/google/android/material/appbar/AppBarLayout'),
    (b'android/support/design/widget/CoordinatorLayout', b'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    (b'android/support/v4/widget/SimpleCursorAdapter', b'androidx/cursoradapter/widget/SimpleCursorAdapter'),
    (b'android/support/v4/widget/CursorAdapter', b'androidx/cursoradapter/widget/CursorAdapter'),
    (b'android/support/v4/widget/NestedScrollView', b'androidx/core/widget/NestedScrollView'),
    (b'android/support/v4/widget/ViewDragHelper', b'androidx/customview/widget/ViewDragHelper'),
    (b'android/support/v4/content/ContextCompat', b'androidx/core/content/ContextCompat'),
    (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView'),
    (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
    (b'android/support/v4/view/', b'androidx/core/view/'),
    (b'android/support/annotation/', b'androidx/annotation/'),
]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite(data):
    out, pos = [data[:10]], 10
    count = struct.unpack('>H', data[8:10])[0]
    i = 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + n]
            for old, new in MAP:
                text = text.replace(old, new)
            out.append(bytes([1]) + struct.pack('>H', len(text)) + text)
            pos += 3 + n
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
            i += 1 if tag in (5, 6) else 0
        i += 1
    out.append(data[pos:])
    return b''.join(out)


for root, _, files in os.walk(sys.argv[1]):
    for name in files:
        path = os.path.join(root, name)
        if not name.endswith('.class'):
            continue
        with open(path, 'rb') as f:
            data = f.read()
        if b'android/support/' in data:
            with open(path, 'wb') as f:
                f.write(rewrite(data))
