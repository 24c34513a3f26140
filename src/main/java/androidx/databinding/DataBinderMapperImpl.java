package androidx.databinding;

/**
 * The program's binding mapper (the class that the data binding compiler generates): the mappers of each module,
 * from a layout to the binding class written for it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.ui.binding.UiBinderMapper());
        addMapper(new com.mc.cpyr.module_lottery.databinding.LotteryBinderMapper());
        addMapper(new app.cleanup.databinding.CleanupBinderMapper());
        addMapper(new app.cleanup.recycle.databinding.RecycleBinderMapper());
        addMapper(new app.scenes.databinding.ScenesBinderMapper());
        addMapper(new app.news.databinding.NewsBinderMapper());
        addMapper(new app.mine.databinding.MineBinderMapper());
    }
}
