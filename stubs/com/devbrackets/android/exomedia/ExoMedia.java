// Stand-in for ExoMedia 4.x (com.devbrackets.android.exomedia), which no registry serves (only the
// Media3-based 5.x is): the app-wide source of network media, used by ui.widget.VideoView.
package com.devbrackets.android.exomedia;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

public final class ExoMedia {
    private static volatile DataSourceFactoryProvider dataSourceFactoryProvider;

    public interface DataSourceFactoryProvider {
        @NonNull
        DataSource.Factory provide(@NonNull String userAgent, @Nullable TransferListener listener);
    }

    private ExoMedia() {
    }

    public static void setDataSourceFactoryProvider(@Nullable DataSourceFactoryProvider provider) {
        dataSourceFactoryProvider = provider;
    }

    @Nullable
    public static DataSourceFactoryProvider getDataSourceFactoryProvider() {
        return dataSourceFactoryProvider;
    }
}
