// Stand-in for hbb20 android-country-picker (com.hbb20.countrypicker), written from the app's callers:
// the library's data-binding mapper. None of the library's layouts that the app uses is a
// data-binding layout, so it maps none (MergedDataBinderMapper with no mappers answers null and 0).
package com.hbb20.countrypicker;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
    }
}
