package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Replacement for QMUI's arch module, which no registry serves: the base activity of the app's
 * screens, an AppCompat activity (and so a LifecycleOwner).
 */
public class QMUIActivity extends AppCompatActivity {
}
