/*
 * Keeps a list of text notes loaded from and saved to the app cache. A single text field is used
 * both to add new notes and to edit existing ones, and each row has a remove action. The whole
 * list is saved after every change. selectedPosition marks the row being edited and feeds each
 * row's isSelected binding, so every change to it is followed by notifyItemChanged on the old and
 * new rows.
 */
package pl.rentera.silesiamarathon.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.List;

import pl.rentera.silesiamarathon.App;
import pl.rentera.silesiamarathon.BR;
import pl.rentera.silesiamarathon.NavigationIcon;
import pl.rentera.silesiamarathon.R;
import pl.rentera.silesiamarathon.adapter.BaseAdapter;
import pl.rentera.silesiamarathon.databinding.ActivityJournalBinding;

public class JournalActivity extends BaseActivity<ActivityJournalBinding> implements TextWatcher {

    private RecyclerView.Adapter  adapter;

    private ActivityJournalBinding binding;

    private List<String>          journal;

    /**
     * -1 means no entry is being edited, and onSave then appends instead of replacing.
     */
    private int                   selectedPosition = -1;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_journal;
    }

    @Override
    protected NavigationIcon getNavigationIcon() {
        return NavigationIcon.MENU;
    }

    @Override
    protected void onBindContent(ActivityJournalBinding binding) {
        getBinding().setTitle(getString(R.string.journal));

        this.binding = binding;

        journal = App.getCache().readJournal();

        // Adds an isSelected flag to the base binding by comparing each row's position with
        // selectedPosition.
        adapter = new BaseAdapter<String>(journal, R.layout.item_journal_entry) {
            @Override
            public void onBindViewHolder(DataBindingViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.getDataBinding().setVariable(BR.isSelected, position == selectedPosition);
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        // With reversed layout stacked from the end, index 0 sits at the bottom and newly appended
        // entries appear on top.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);

        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(adapter);
        binding.entry.addTextChangedListener(this);
    }

    public void onCancel(View view) {
        int unselectedPosition = selectedPosition;

        selectedPosition = -1;

        // Redraws the previously highlighted row so its highlight disappears.
        adapter.notifyItemChanged(unselectedPosition);

        // Emptying the field makes afterTextChanged disable the save button.
        binding.entry.setText("");

        hideKeyboard();
    }

    public void onItemClick(View view) {
        int unselectedPosition = selectedPosition;

        // The clicked view's tag must hold an Integer list position, or the cast fails.
        selectedPosition = (int) view.getTag();

        adapter.notifyItemChanged(selectedPosition);

        // Loads the chosen entry for editing, which enables saving through afterTextChanged.
        binding.entry.setText(journal.get(selectedPosition));

        if (unselectedPosition >= 0) {
            adapter.notifyItemChanged(unselectedPosition);
        }
    }

    public void onRemove(View view) {
        int removedPosition = (int) view.getTag();

        journal.remove(removedPosition);

        App.getCache().saveJournal(journal);

        adapter.notifyItemRemoved(removedPosition);
        // Removing shifts every later entry down by one, so the remaining rows are rebound to
        // match their new indices and the cleared selection.
        adapter.notifyItemRangeChanged(0, journal.size());

        selectedPosition = -1;

        binding.entry.setText("");
    }

    public void onSave(View view) {
        String entry = binding.entry.getText().toString();

        // When a row is selected, its entry is replaced in place. Otherwise the text is appended
        // at the end.
        if (selectedPosition >= 0) {
            journal.set(selectedPosition, entry);

            int changedPosition = selectedPosition;

            selectedPosition = -1;

            adapter.notifyItemChanged(changedPosition);
        } else {
            journal.add(entry);
            adapter.notifyItemInserted(journal.size() - 1);
        }

        // The whole list is written back after either branch.
        App.getCache().saveJournal(journal);

        binding.entry.setText("");

        hideKeyboard();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Saving is possible only while the field holds text. Each setText("") call disables it
        // again.
        binding.save.setEnabled(s.length() > 0);
    }
}
