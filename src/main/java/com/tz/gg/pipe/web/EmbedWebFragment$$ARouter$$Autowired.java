package com.tz.gg.pipe.web;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * The injector that ARouter's annotation processor makes for {@link EmbedWebFragment}'s {@code @Autowired} fields
 * (its autowired service looks it up by this name): each field takes the route's value of its name, if it has one.
 */
public class EmbedWebFragment$$ARouter$$Autowired implements ISyringe {
    @Override
    public void inject(Object target) {
        EmbedWebFragment substitute = (EmbedWebFragment) target;
        substitute.title = substitute.getArguments().getString("title", substitute.title);
        substitute.webUrl = substitute.getArguments().getString("webUrl", substitute.webUrl);
        substitute.extJs = substitute.getArguments().getString("extJs", substitute.extJs);
    }
}
