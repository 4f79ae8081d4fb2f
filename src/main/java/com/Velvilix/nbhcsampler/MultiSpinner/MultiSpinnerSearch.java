package com.Velvilix.nbhcsampler.MultiSpinner;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

/**
 * Searchable multi-select spinner. It shows the selected names (or the empty title) as its single
 * item; tapping it opens a dialog with a search box that filters the names and a list of checkboxes.
 * OK stores the ticks in the items and hands the whole list to the SpinnerListener.
 */
public class MultiSpinnerSearch extends Spinner {
    private List<KeyPairBoolData> items = new ArrayList<>();
    private SpinnerListener listener;
    private String emptyTitle = "";
    private String searchHint = "";

    public MultiSpinnerSearch(Context context) {
        this(context, null);
    }

    public MultiSpinnerSearch(Context context, AttributeSet attrs) {
        // Dialog mode: the dropdown popup is never used, performClick opens the search dialog.
        super(context, attrs, android.R.attr.spinnerStyle, MODE_DIALOG);
    }

    public void setEmptyTitle(String emptyTitle) {
        this.emptyTitle = emptyTitle;
        showSelection();
    }

    public void setSearchHint(String searchHint) {
        this.searchHint = searchHint;
    }

    /**
     * Takes the items with their selected flags as they start. Callers pass -1 as position: nothing
     * is preselected beyond the items' own flags.
     */
    public void setItems(List<KeyPairBoolData> items, int position, SpinnerListener listener) {
        this.items = items;
        this.listener = listener;
        showSelection();
    }

    public List<KeyPairBoolData> getSelectedItems() {
        List<KeyPairBoolData> selected = new ArrayList<>();
        for (KeyPairBoolData item : items) {
            if (item.isSelected()) {
                selected.add(item);
            }
        }
        return selected;
    }

    @Override
    public boolean performClick() {
        // Ticks are kept apart until OK, so dismissing the dialog leaves the items as they were.
        final boolean[] checked = new boolean[items.size()];
        final List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            checked[i] = items.get(i).isSelected();
            shown.add(i);
        }
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return shown.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(shown.get(position));
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                CheckedTextView view = (CheckedTextView) (convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
                view.setText(items.get(shown.get(position)).getName());
                view.setChecked(checked[shown.get(position)]);
                return view;
            }
        };

        EditText search = new EditText(getContext());
        search.setHint(searchHint);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                shown.clear();
                for (int i = 0; i < items.size(); i++) {
                    if (String.valueOf(items.get(i).getName()).toLowerCase().contains(s.toString().toLowerCase())) {
                        shown.add(i);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setCustomTitle(search)
                .setAdapter(adapter, null)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).setSelected(checked[i]);
                        }
                        showSelection();
                        if (listener != null) {
                            listener.onItemsSelected(items);
                        }
                    }
                })
                .create();
        // With no click listener given to the builder the list stays open; a tap toggles the tick.
        dialog.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checked[shown.get(position)] = !checked[shown.get(position)];
                adapter.notifyDataSetChanged();
            }
        });
        dialog.show();
        return true;
    }

    /**
     * Shows the selected names, comma separated, or the empty title when none is selected.
     */
    private void showSelection() {
        List<String> names = new ArrayList<>();
        for (KeyPairBoolData item : getSelectedItems()) {
            names.add(item.getName());
        }
        String text = names.isEmpty() ? emptyTitle : TextUtils.join(", ", names);
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, new String[]{text}));
    }
}
