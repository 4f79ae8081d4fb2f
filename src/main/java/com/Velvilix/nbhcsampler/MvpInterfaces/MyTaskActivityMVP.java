/*
 * Contracts for a task list screen: MytaskModel.result maps a warehouse username to an Observable
 * list of AssignCaseDetail, MyTaskView supplies a username and takes such a list in updateData,
 * and MytaskPresenter.getData takes no arguments.
 */
package com.Velvilix.nbhcsampler.MvpInterfaces;

import com.Velvilix.nbhcsampler.PojoClasses.AssignCaseDetail;

import io.reactivex.Observable;

import java.util.List;

public class MyTaskActivityMVP {

    public interface MytaskModel {
        Observable<List<AssignCaseDetail>> result(String sWarehomeUsername);
    }

    public interface MyTaskView {
        void showProgress();

        void dismissProgress();
        String  getUsername();
        void showSnackbar(String message);

        void updateData(List<AssignCaseDetail> mytasks);
    }

    public interface MytaskPresenter {
        void setView( MyTaskView pView);
        void rxUnsubscribe();
        void getData();

    }
}
