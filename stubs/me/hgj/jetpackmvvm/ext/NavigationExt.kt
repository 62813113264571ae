// Stand-in for the JetpackMvvm fork (unserved): navigation shortcuts for fragments hosted in a NavHostFragment.
package me.hgj.jetpackmvvm.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

fun Fragment.nav(): NavController = NavHostFragment.findNavController(this)

fun NavController.navigateAction(resId: Int, bundle: Bundle? = null) {
    navigate(resId, bundle)
}
