// Placeholder for solmenia.app.talrerix.ui.activity.UpgradePremiumActivity, which BannerAdActivity
// opens, while src/main/java/.../UpgradePremiumActivity.kt is still excluded from the build. Delete
// this file when that file's <exclude> line is removed.
package solmenia.app.talrerix.ui.activity

import app.banner.BannerAdActivity

class UpgradePremiumActivity : BannerAdActivity()
