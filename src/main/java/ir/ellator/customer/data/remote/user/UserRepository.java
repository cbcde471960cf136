/*
 * Runs the account requests: version check, fetching the current user, login, logout, register,
 * verify, profile update and push token upload. Each publishes its result through its own
 * observable holder. A single shared instance backs all callers, so overlapping calls of the same
 * operation post into the same holder. Verification, user fetch and logout also keep the "User"
 * and "Token" entries stored in Hawk in step with the server, and RetrofitSingleton.setInstance()
 * is called after the token is written or removed.
 */
package ir.ellator.customer.data.remote.user;

import com.orhanobut.hawk.Hawk;

import ir.ellator.customer.data.model.User;
import ir.ellator.customer.data.remote.Resource;
import ir.ellator.customer.data.remote.RetrofitSingleton;
import ir.ellator.customer.data.remote.user.response.CheckUpdateResponse;
import ir.ellator.customer.util.SingleLiveEvent;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserRepository {
    /**
     * Created eagerly when the class loads and returned by getInstance(), so every caller shares
     * the holders below.
     */
    private static final UserRepository instance = new UserRepository();
    private final SingleLiveEvent<Resource<CheckUpdateResponse>> versionLiveData = new SingleLiveEvent<>();
    private final SingleLiveEvent<Resource<User>> userLiveData = new SingleLiveEvent<>();
    /**
     * Login, logout and register are typed Void, so a success tells observers only that the
     * request passed.
     */
    private final SingleLiveEvent<Resource<Void>> registerLiveData = new SingleLiveEvent<>();
    private final SingleLiveEvent<Resource<Void>> loginLiveData = new SingleLiveEvent<>();
    private final SingleLiveEvent<Resource<Void>> logoutLiveData = new SingleLiveEvent<>();
    private final SingleLiveEvent<Resource<User>> verifyLiveData = new SingleLiveEvent<>();
    /**
     * Shared by both updateUser overloads, so an update sent as a raw RequestBody and one sent as
     * a User report to the same observers.
     */
    private final SingleLiveEvent<Resource<User>> updateLiveData = new SingleLiveEvent<>();
    private final UserService api = RetrofitSingleton.getInstance().create(UserService.class);

    public static UserRepository getInstance() {
        return instance;
    }

    /**
     * Posts loading, then asks the server whether a newer app version exists. A 2xx reply with
     * status "ok" becomes success, and a 2xx reply with another status becomes an error carrying
     * the body. Any other HTTP code becomes an error carrying that code, and a network or
     * conversion failure becomes an error carrying the throwable.
     */
    public SingleLiveEvent<Resource<CheckUpdateResponse>> checkUpdate() {
        versionLiveData.postValue(Resource.loading());

        // The literal 20100 is the value the server receives as version_code.
        api.checkUpdate(20100).enqueue(new Callback<Resource<CheckUpdateResponse>>() {
            @Override
            public void onFailure(Call<Resource<CheckUpdateResponse>> call, Throwable t) {
                versionLiveData.postValue(Resource.error(t));
            }

            @Override
            public void onResponse(Call<Resource<CheckUpdateResponse>> call, Response<Resource<CheckUpdateResponse>> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("ok")) {
                        versionLiveData.postValue(Resource.success(response.body()));
                    } else {
                        versionLiveData.postValue(Resource.error(response.body()));
                    }
                } else {
                    versionLiveData.postValue(Resource.error(response.raw().code()));
                }
            }
        });

        return versionLiveData;
    }

    /**
     * These getters hand out the holders without starting any request, for observers that
     * subscribe apart from the call.
     */
    public SingleLiveEvent<Resource<Void>> getLoginLiveData() {
        return loginLiveData;
    }

    public SingleLiveEvent<Resource<Void>> getLogoutLiveData() {
        return logoutLiveData;
    }

    public SingleLiveEvent<Resource<Void>> getRegisterLiveData() {
        return registerLiveData;
    }

    public SingleLiveEvent<Resource<User>> getUpdateLiveData() {
        return updateLiveData;
    }

    /**
     * Fetches the current user. On success the User is cached in Hawk under "User" before success
     * is posted, so observers can read the stored copy at once.
     */
    public SingleLiveEvent<Resource<User>> getUser() {
        userLiveData.postValue(Resource.loading());

        api.getUser().enqueue(new Callback<Resource<User>>() {
            @Override
            public void onFailure(Call<Resource<User>> call, Throwable t) {
                userLiveData.postValue(Resource.error(t));
            }

            @Override
            public void onResponse(Call<Resource<User>> call, Response<Resource<User>> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("ok")) {

                        Hawk.put("User", response.body().getData());

                        userLiveData.postValue(Resource.success(response.body()));
                    } else {
                        userLiveData.postValue(Resource.error(response.body()));
                    }
                } else {
                    userLiveData.postValue(Resource.error(response.raw().code()));
                }
            }
        });

        return userLiveData;
    }

    public SingleLiveEvent<Resource<User>> getUserLiveData() {
        return userLiveData;
    }

    public SingleLiveEvent<Resource<User>> getVerifyLiveData() {
        return verifyLiveData;
    }

    /**
     * Sends the given string as the login form field. A success here stores nothing locally, since
     * within this class only verifyUser saves the token.
     */
    public SingleLiveEvent<Resource<Void>> loginUser(String oauthParams) {
        loginLiveData.postValue(Resource.loading());

        api.login(oauthParams).enqueue(new Callback<Resource<Void>>() {
            @Override
            public void onFailure(Call<Resource<Void>> call, Throwable t) {
                loginLiveData.postValue(Resource.error(t));
            }

            @Override
            public void onResponse(Call<Resource<Void>> call, Response<Resource<Void>> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("ok")) {
                        loginLiveData.postValue(Resource.success(response.body()));
                    } else {
                        loginLiveData.postValue(Resource.error(response.body()));
                    }
                } else {
                    loginLiveData.postValue(Resource.error(response.raw().code()));
                }
            }
        });

        return loginLiveData;
    }

    /**
     * Asks the server to end the session. Only an "ok" reply clears local state, through
     * logoutUserLocally(), which also posts the success. After any failure, the stored token and
     * user stay in place.
     */
    public SingleLiveEvent<Resource<Void>> logoutUser() {
        logoutLiveData.postValue(Resource.loading());

        api.logout().enqueue(new Callback<Resource<Void>>() {
            @Override
            public void onFailure(Call<Resource<Void>> call, Throwable t) {
                logoutLiveData.postValue(Resource.error(t));
            }

            @Override
            public void onResponse(Call<Resource<Void>> call, Response<Resource<Void>> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("ok")) {
                        logoutUserLocally(response.body());
                    } else {
                        logoutLiveData.postValue(Resource.error(response.body()));
                    }
                } else {
                    logoutLiveData.postValue(Resource.error(response.raw().code()));
                }
            }
        });

        return logoutLiveData;
    }

    /**
     * Deletes the stored token and user from Hawk, calls RetrofitSingleton.setInstance() once the
     * token is gone, and then posts success to the logout holder. Being public, it can also run
     * without a server round trip; the response argument is only wrapped into the success state.
     */
    public void logoutUserLocally(Resource<Void> response) {
        // 01 Delete Hawk
        Hawk.delete("Token");
        Hawk.delete("User");
        RetrofitSingleton.setInstance();

        logoutLiveData.postValue(Resource.success(response));
    }

    /**
     * Posts the User as the registration body; as with login, a success stores nothing and carries
     * no data.
     */
    public SingleLiveEvent<Resource<Void>> registerUser(User user) {
        registerLiveData.postValue(Resource.loading());

        api.register(user).enqueue(new Callback<Resource<Void>>() {
            @Override
            public void onFailure(Call<Resource<Void>> call, Throwable t) {
                registerLiveData.postValue(Resource.error(t));
            }

            @Override
            public void onResponse(Call<Resource<Void>> call, Response<Resource<Void>> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("ok")) {
                        registerLiveData.postValue(Resource.success(response.body()));
                    } else {
                        registerLiveData.postValue(Resource.error(response.body()));
                    }
                } else {
                    registerLiveData.postValue(Resource.error(response.raw().code()));
                }
            }
        });

        return registerLiveData;
    }

    /**
     * Retrofit sends a RequestBody without running it through the converter, so the caller
     * controls its content type and bytes.
     */
    public SingleLiveEvent<Resource<User>> updateUser(RequestBody customer) {
        updateLiveData.postValue(Resource.loading());

        api.update(customer).enqueue(new Callback<Resource<User>>() {
            @Override
            public void onFailure(Call<Resource<User>> call, Throwable t) {
                updateLiveData.postValue(Resource.error(t));
            }

            @Override
            public void onResponse(Call<Resource<User>> call, Response<Resource<User>> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("ok")) {
                        updateLiveData.postValue(Resource.success(response.body()));
                    } else {
                        updateLiveData.postValue(Resource.error(response.body()));
                    }
                } else {
                    updateLiveData.postValue(Resource.error(response.raw().code()));
                }
            }
        });

        return updateLiveData;
    }

    /**
     * Uploads the push token without touching any holder; both callbacks are empty, so neither
     * success nor failure is reported or retried.
     */
    public void updateUserFCMToken(String FCMToken) {
        api.updateFCMToken(FCMToken).enqueue(new Callback<Resource<Void>>() {
            @Override
            public void onFailure(Call<Resource<Void>> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<Resource<Void>> call, Response<Resource<Void>> response) {

            }
        });
    }

    /**
     * Completes sign-in. On an "ok" reply it stores the returned User and its API token in Hawk
     * and calls RetrofitSingleton.setInstance(). Only then does it post success, so an observer
     * reacting to success already finds both entries stored.
     */
    public SingleLiveEvent<Resource<User>> verifyUser(User customer) {
        verifyLiveData.postValue(Resource.loading());

        api.verify(customer).enqueue(new Callback<Resource<User>>() {
            @Override
            public void onFailure(Call<Resource<User>> call, Throwable t) {
                verifyLiveData.postValue(Resource.error(t));
            }

            @Override
            public void onResponse(Call<Resource<User>> call, Response<Resource<User>> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("ok")) {

                        Hawk.put("User", response.body().getData());
                        // The token is read from the returned user's nested api object, and
                        // logoutUserLocally() later deletes it under the same "Token" key.
                        Hawk.put("Token", response.body().getData().getApi().getToken());

                        RetrofitSingleton.setInstance();

                        verifyLiveData.postValue(Resource.success(response.body()));
                    } else {
                        verifyLiveData.postValue(Resource.error(response.body()));
                    }
                } else {
                    verifyLiveData.postValue(Resource.error(response.raw().code()));
                }
            }
        });

        return verifyLiveData;
    }

    /**
     * Sends the User through the configured converter to the same endpoint as the RequestBody
     * overload, so observers cannot tell which overload produced a result.
     */
    public SingleLiveEvent<Resource<User>> updateUser(User customer) {
        updateLiveData.postValue(Resource.loading());

        api.update(customer).enqueue(new Callback<Resource<User>>() {
            @Override
            public void onFailure(Call<Resource<User>> call, Throwable t) {
                updateLiveData.postValue(Resource.error(t));
            }

            @Override
            public void onResponse(Call<Resource<User>> call, Response<Resource<User>> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("ok")) {
                        updateLiveData.postValue(Resource.success(response.body()));
                    } else {
                        updateLiveData.postValue(Resource.error(response.body()));
                    }
                } else {
                    updateLiveData.postValue(Resource.error(response.raw().code()));
                }
            }
        });

        return updateLiveData;
    }

}
