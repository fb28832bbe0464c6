// Merges the app's mapper (which brings in the base adapters mapper as its dependency).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ai.chatbot.grok.DataBinderMapperImpl());
    }
}
