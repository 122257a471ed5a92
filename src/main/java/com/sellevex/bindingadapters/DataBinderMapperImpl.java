package com.sellevex.bindingadapters;

/**
 * Data-binding mapper of this library: it maps no layout of its own.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
