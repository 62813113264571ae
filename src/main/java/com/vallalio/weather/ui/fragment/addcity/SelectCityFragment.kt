/*
 * Lets the user pick a city by clicking through area levels in a three-column grid, adding it once
 * an area with areaType 3 or higher is chosen. Lower areas go to selectCity, whose list arrives
 * through allChinaAreaLiveData and replaces the grid contents. addCityLiveData then reports
 * whether the add worked.
 */
package com.vallalio.weather.ui.fragment.addcity

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.vallalio.weather.app.base.BaseFragment1
import com.vallalio.weather.data.database.ChinaAreaEntity
import com.vallalio.weather.data.database.CityEntity
import com.vallalio.weather.databinding.FragmentSelectCityBinding
import com.vallalio.weather.ui.adapter.CityAdapter
import com.vallalio.weather.viewmodel.state.AddCityViewModel
import me.hgj.jetpackmvvm.ext.nav

/**
 * 城市选择
 */
class SelectCityFragment : BaseFragment1<AddCityViewModel, FragmentSelectCityBinding>() {
    private var adapter: CityAdapter? = null

    override fun isStatusBarLightMode(): Boolean {
        return true
    }

    /**
     * The adapter holds this same list, so updateCities changes it in place and only has to notify
     * the adapter.
     */
    private val allCities: ArrayList<ChinaAreaEntity> by lazy { ArrayList() }

    fun observeViewModel() {
        mViewModel?.allChinaAreaLiveData?.observe(this) { onCitiesChanged(it) }
        mViewModel?.addCityLiveData?.observe(this) { onCityAdded(it) }
    }

    private fun onCitiesChanged(result: List<ChinaAreaEntity>?) {
        updateCities(result)
    }

    /**
     * A null result counts as failure and keeps the screen open. On success the toast names
     * fullAddress, or city when that is empty, and the hosting activity is finished.
     */
    private fun onCityAdded(result: CityEntity?) {

        if (result != null) {
            if (!TextUtils.isEmpty(result.fullAddress)) {
                ToastUtils.showShort(result.fullAddress + "添加成功")
            } else {
                ToastUtils.showShort(result.city + "添加成功")
            }
            activity?.finish()
        } else {
            ToastUtils.showShort("添加失败，请尝试添加其他地址")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        adapter = CityAdapter(getCities(), null, CityAdapter.getTypeCompact()) {

            mViewBind?.tvLocationName?.text = it.name
            // Areas with areaType 3 or above are added under fullName, or under name when fullName
            // is empty; lower types are passed to selectCity.
            if (it.areaType >= 3) {
                mViewModel.addCity(
                    it,
                    if (!TextUtils.isEmpty(it.fullName)) it.fullName else it.name,
                    it.areaId,
                    AddCityViewModel.selectAddType
                )
            } else {
                mViewModel.selectCity(it)
            }
        }
        mViewBind?.rvAllCity?.adapter = adapter
        mViewBind?.rvAllCity?.layoutManager = GridLayoutManager(context, 3)
        mViewBind?.ivBack?.setOnClickListener {
            nav()?.navigateUp()
        }
        observeViewModel()


        // When the arguments or the areaId key are absent, cityId is null or 0, so the else branch
        // calls getAllCity.
        val cityId = arguments?.getInt("areaId");
        if (cityId != null && cityId > 0) {
            mViewModel.selectCity(cityId.toInt())
            val cityName = arguments?.getString("cityName");

            if (cityName != null) {
                mViewBind?.tvLocationName?.text = cityName
            }
        } else {
            mViewModel?.getAllCity()
        }
    }

    /**
     * A null result is ignored, and the grid keeps its current list.
     */
    private fun updateCities(result: List<ChinaAreaEntity>?) {
        if (result != null) {
            getCities().clear()
            getCities().addAll(result)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun getCities(): ArrayList<ChinaAreaEntity> {
        return allCities
    }
}
