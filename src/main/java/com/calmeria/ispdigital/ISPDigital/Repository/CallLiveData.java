package com.calmeria.ispdigital.ISPDigital.Repository;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Enqueues a call and posts its body, or the fallback when there is no body or no answer.
 */
final class CallLiveData
{
    private CallLiveData()
    {
    }

    static <T> MutableLiveData<T> enqueue(Call<T> call, T fallback)
    {
        MutableLiveData<T> liveData = new MutableLiveData<>();
        call.enqueue(new Callback<T>()
        {
            @Override
            public void onResponse(Call<T> call, Response<T> response)
            {
                liveData.postValue(response.body() != null ? response.body() : fallback);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t)
            {
                liveData.postValue(fallback);
            }
        });
        return liveData;
    }
}
