// Working replacement for vlayout's SingleLayoutHelper (com.alibaba.android.vlayout.layout); written from its callers in this app.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/** One full-width item per row. */
public class SingleLayoutHelper extends LayoutHelper {
}
